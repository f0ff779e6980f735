/*
 * Base for name pagers whose pages are DetailsFragment instances. Each row's name column feeds
 * both the page fragment and its capitalised title. A subclass need only pass a cursor to the
 * constructor, since both duties of CursorPagerAdapter are met here.
 */
package com.quabetix.significatodeinomi;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.quabetix.significatodeinomi.utils.CursorPagerAdapter;

public abstract class NamesPagerAdapter extends CursorPagerAdapter {
    public NamesPagerAdapter(Context context, FragmentManager fm, Cursor cursor) {
        super(context, fm, cursor);
    }

    @Override
    public Fragment createFragment(Context context, Cursor cursor) {
        // Reads the current row, so the cursor must already sit on this page's position.
        String name = cursor.getString(cursor.getColumnIndex("name"));
        return DetailsFragment.newInstance(name);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Moves the shared cursor, so anything relying on its previous position must reposition
        // first.
        getCursor().moveToPosition(position);
        // For a row whose name is "anna" the title is "ANNA"; a null name makes toUpperCase throw.
        return getCursor().getString(getCursor().getColumnIndex("name")).toUpperCase();
    }
}
