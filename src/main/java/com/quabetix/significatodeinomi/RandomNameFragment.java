/*
 * Detail page for one random name: newInstance puts the name into the fragment's arguments and
 * getMenuId selects the details menu, which is all this class adds to BaseDetailFragment.
 */
package com.quabetix.significatodeinomi;

import android.os.Bundle;

import com.quabetix.significatodeinomifree.R;

public class RandomNameFragment extends BaseDetailFragment {

    /**
     * Stores the name under NAME, the same key NamesPagerFragment uses.
     */
    public static RandomNameFragment newInstance(String name) {
        RandomNameFragment fragment = new RandomNameFragment();
        Bundle args = new Bundle();
        args.putString("NAME", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getMenuId() {
        return R.menu.details;
    }
}
