/*
 * Shows the favorites as swipeable pages, opening at the page of the name passed in. onCreate
 * reads the name argument, and onCreateView builds the pager over a fresh favorites cursor.
 * findPosition scans a second cursor to pick the starting page. The action bar title is set once
 * the activity exists.
 */
package com.quabetix.significatodeinomi;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quabetix.significatodeinomifree.R;

public class FavoritesPagerFragment extends Fragment {
    private String name;

    private ActionBar getActionBar() {
        return ((MainActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Create a new instance of FavoritesPagerFragment, providing "name"
     * as an argument.
     */
    public static FavoritesPagerFragment newInstance(String name) {
        final FavoritesPagerFragment f = new FavoritesPagerFragment();
        // Supply parameters as an argument.
        Bundle args = new Bundle();
        args.putString("NAME", name);
        f.setArguments(args);
        return f;
    }

    /**
     * Returns the zero-based index of the first row whose name equals the given one, in the order
     * the pager uses. For example, favorites Anna, Luca, Marco with name Luca give 1. An unknown
     * name, a null name or an empty list gives 0, the first page.
     */
    private int findPosition(String name) {
        final Cursor cursor = ((QuabetixApplication) getActivity().getApplication()).getDatabase().getFavoritesList();
        int position = 0;
        while (cursor.moveToNext()) {
            String currentName = cursor.getString(cursor.getColumnIndex("name"));
            if (currentName.equals(name)) {
                // Closed on both exits, because this cursor is used only for the scan.
                cursor.close();
                return position;
            }
            position++;
        }
        cursor.close();
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActionBar().setTitle(R.string.title_favorites);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, name stays null and findPosition then opens the first page.
        if (getArguments() != null) {
            name = getArguments().getString("NAME");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Left open because the adapter keeps reading it for pages and titles.
        Cursor cursor = ((QuabetixApplication) getActivity().getApplication()).getDatabase().getFavoritesList();
        View view = inflater.inflate(R.layout.pager, container, false);
        FavoritesPagerAdapter adapter = new FavoritesPagerAdapter(this, getActivity(), getChildFragmentManager(), cursor);
        ViewPager vpPager = (ViewPager) view.findViewById(R.id.vpPager);
        vpPager.setAdapter(adapter);
        // The index matches the adapter's pages only while both queries return the favorites in
        // the same order.
        vpPager.setCurrentItem(findPosition(name));
        return view;
    }

}
