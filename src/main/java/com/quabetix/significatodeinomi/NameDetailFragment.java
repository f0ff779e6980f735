package com.quabetix.significatodeinomi;

import android.os.Bundle;

import com.quabetix.significatodeinomifree.R;

public class NameDetailFragment extends BaseDetailFragment {

    /**
     * Stores the name under NAME, the same key NameListFragment2 uses.
     */
    public static NameDetailFragment newInstance(String name) {
        NameDetailFragment fragment = new NameDetailFragment();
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
