/*
 * Base pager adapter that turns the rows of one cursor into fragment pages. getItem moves the
 * cursor to the page's row and then calls createFragment, and getCount follows the cursor's row
 * count.
 */
package com.quabetix.significatodeinomi.utils;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * One page per cursor row. The cursor is moved only when a page is asked for.
 */
public abstract class CursorPagerAdapter extends FragmentStatePagerAdapter {
    private final Context context;
    /**
     * The cursor's position is shared: getItem always sets it before createFragment, but other
     * users of getCursor must set the position themselves.
     */
    private final Cursor cursor;

    public CursorPagerAdapter(Context context, FragmentManager fm, Cursor cursor) {
        super(fm);
        this.context = context;
        this.cursor = cursor;
    }

    /**
     * Builds the page of the row the cursor is on.
     */
    public abstract Fragment createFragment(Context context, Cursor cursor);

    public Cursor getCursor() {
        return cursor;
    }

    @Override
    public int getCount() {
        return cursor.getCount();
    }

    @Override
    public Fragment getItem(int position) {
        cursor.moveToPosition(position);
        return createFragment(context, cursor);
    }
}
