/*
 * Builds one swipe page per favorite from the cursor rows. Each page is a FavoritePageFragment for
 * that row's name, and the upper-cased name is the page title.
 */
package com.quabetix.significatodeinomi;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.quabetix.significatodeinomi.utils.CursorPagerAdapter;

class FavoritesPagerAdapter extends CursorPagerAdapter {
    final FavoritesPagerFragment fragment;

    public FavoritesPagerAdapter(FavoritesPagerFragment fragment, Context context, FragmentManager fm, Cursor cursor) {
        super(context, fm, cursor);
        this.fragment = fragment;
    }

    @Override
    public Fragment createFragment(Context context, Cursor cursor) {
        // Reads the name from whichever row the given cursor currently stands on.
        String name = cursor.getString(cursor.getColumnIndex("name"));
        return FavoritePageFragment.newInstance(name);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Moves the shared cursor, so after this call it stands on the titled row rather than the
        // last page built.
        getCursor().moveToPosition(position);
        return getCursor().getString(getCursor().getColumnIndex("name")).toUpperCase();
    }
}
