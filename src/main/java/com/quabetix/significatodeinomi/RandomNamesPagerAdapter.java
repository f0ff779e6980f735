package com.quabetix.significatodeinomi;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * Each page is a RandomNameFragment for one name from the list supplied by RandomNamesFragment.
 */
public class RandomNamesPagerAdapter extends NameListPagerAdapter {
    public RandomNamesPagerAdapter(Context context, FragmentManager fm, ArrayList<String> names) {
        super(context, fm, names);
    }

    @Override
    protected Cursor getCursor() {
        // The cast fails unless the application class is QuabetixApplication.
        return ((QuabetixApplication)getContext().getApplicationContext()).getDatabase().getRandomName(true);
    }

    @Override
    public Fragment getItem(int position) {
        String name = getNameAt(position);
        return RandomNameFragment.newInstance(name);
    }
}
