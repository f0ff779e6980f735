package com.quabetix.significatodeinomi;

import android.os.Bundle;

import com.quabetix.significatodeinomifree.R;

/**
 * Detail page shown inside the favorites pager. It differs from the base detail page only in its
 * menu.
 */
public class FavoritePageFragment extends BaseDetailFragment {

    /**
     * Create a new instance of FavoritePageFragment, providing "name"
     * as an argument.
     */
    public static FavoritePageFragment newInstance(String name) {
        final FavoritePageFragment f = new FavoritePageFragment();
        // Supply parameters as an argument.
        Bundle args = new Bundle();
        args.putString("NAME", name);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getMenuId() {
        return R.menu.favorites;
    }

}
