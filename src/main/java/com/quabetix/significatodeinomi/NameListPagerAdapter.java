package com.quabetix.significatodeinomi;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pages over a list of names that is filled from the cursor when a position runs past it.
 */
public abstract class NameListPagerAdapter extends FragmentStatePagerAdapter {
    protected Context context;
    private ArrayList<String> names;

    public NameListPagerAdapter(Context context, FragmentManager fm, ArrayList<String> names) {
        super(fm);
        this.names = names;
        this.context = context;
    }

    protected abstract Cursor getCursor();

    @Override
    public int getCount() {
        // The page count is fixed at Integer.MAX_VALUE, not the number of names.
        return Integer.MAX_VALUE;
    }

    protected String getNameAt(int position) {
        String name = null;
        if (position < names.size()) {
            name = names.get(position);
        } else {
            // Past the end of the list, the whole cursor is drained into the list and closed, until
            // the list reaches the position. Its name is returned, or null if the cursor yields no rows.
            Cursor cursor = getCursor();
            while (cursor.moveToNext()) {
                name = cursor.getString(cursor.getColumnIndex("name"));
                names.add(name);
            }
            cursor.close();
            if (name != null) {
                name = getNameAt(position);
            }
        }
        return name;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getNameAt(position).toUpperCase();
    }

    public Context getContext() {
        return context;
    }

}
