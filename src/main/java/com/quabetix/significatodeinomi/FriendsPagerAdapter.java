/*
 * Pager adapter for the friends list. CursorPagerAdapter moves the cursor to a page's row, then
 * createFragment turns that row's name into a FriendPageFragment. getPageTitle reads the same name
 * for the tab, in capitals.
 */
package com.quabetix.significatodeinomi;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.quabetix.significatodeinomi.utils.CursorPagerAdapter;

/**
 * Pages backed by the rows of one cursor; each page's fragment and title come from the row's
 * "name" column.
 */
class FriendsPagerAdapter extends CursorPagerAdapter {

	public FriendsPagerAdapter(FriendsPagerFragment friendsPagerFragment, Context context, FragmentManager fm, Cursor cursor) {
		super(context, fm, cursor);
	}

	@Override
	public Fragment createFragment(Context context, Cursor cursor) {
		// Builds the page from whatever row the cursor is currently on.
		return FriendPageFragment.newInstance(cursor.getString(cursor.getColumnIndex("name")));
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		// Moving the shared cursor here is a side effect, so other readers must reposition it
		// first.
		getCursor().moveToPosition(position);
		// A null name in the row makes toUpperCase throw a NullPointerException; toUpperCase
		// follows the default locale.
		return getCursor().getString(getCursor().getColumnIndex("name")).toUpperCase();
	}

}
