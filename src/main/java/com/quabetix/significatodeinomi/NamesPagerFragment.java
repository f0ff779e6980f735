/*
 * Shows one gender's names in a ViewPager and sets the action bar to say which filter is active.
 * The name and gender travel as fragment arguments and are read back in onCreate. onCreateView
 * then builds a FilteredNamesPagerAdapter for the gender and jumps to the page of the name.
 * onStart sets the title and subtitle each time the fragment becomes visible, and onStop clears
 * the subtitle so the next screen does not inherit it.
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

/**
 * Hosts a pager of names filtered by gender and opens on the page of the selected name.
 */
public class NamesPagerFragment extends Fragment {
    /**
     * Name to open on; it is compared with equals, so its case must match the cursor's name column
     * exactly.
     */
    private String selectedName;
    /**
     * Gender code handed to FilteredNamesPagerAdapter as its filter and read again in onStart to
     * choose the subtitle.
     */
    private String gender;

    // Page index of the selected name, or the first page if it is not found
    private int findNamePosition(FilteredNamesPagerAdapter adapter) {
        int position = 0;
        Cursor cursor = adapter.getCursor();
        // Counts from the cursor's current position, so page numbers line up only if the cursor
        // starts before the first row. A missing name also gives page 0.
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            // Example: with rows Anna, Marco, Paola and Marco selected, the loop returns 1. A null
            // selectedName never equals a row, so the result is 0; a null name in a row would
            // throw here.
            if (name.equals(selectedName)) {
                return position;
            }
            position++;
        }
        return 0;
    }

    private ActionBar getActionBar() {
        // The cast fails unless the host is a MainActivity.
        return ((MainActivity)getActivity()).getSupportActionBar();
    }

    /**
     * Either value may be null. The Bundle keeps them when the fragment is recreated.
     */
    public static NamesPagerFragment newInstance(String selectedName, String gender) {
        NamesPagerFragment fragment = new NamesPagerFragment();
        Bundle args = new Bundle();
        args.putString("NAME", selectedName);
        args.putString("GENDER", gender);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, so the title uses the all-genders string and
        // the pager opens on page 0.
        if (getArguments() != null) {
            this.selectedName = getArguments().getString("NAME");
            this.gender = getArguments().getString("GENDER");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pager, container, false);
        FilteredNamesPagerAdapter adapter = new FilteredNamesPagerAdapter(getActivity(), getChildFragmentManager(), this.gender);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vpPager);
        viewPager.setAdapter(adapter);
        // Must follow setAdapter so the index refers to this adapter's pages.
        viewPager.setCurrentItem(findNamePosition(adapter));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getActionBar().setTitle(R.string.title_names);
        // Null means no gender filter. Any code other than m or f is shown as unisex.
        if (this.gender == null) {
            getActionBar().setSubtitle(R.string.gender_all);
        } else {
            switch (this.gender) {
                case "m":
                    getActionBar().setSubtitle(R.string.gender_male);
                    break;
                case "f":
                    getActionBar().setSubtitle(R.string.gender_female);
                    break;
                default:
                    getActionBar().setSubtitle(R.string.gender_unisex);
                    break;
            }
        }
        getActionBar().setDisplayShowTitleEnabled(true);
    }

    @Override
    public void onStop() {
        // Cleared before super.onStop so the action bar loses this screen's subtitle; the title is
        // left for the next screen to set.
        getActionBar().setSubtitle(null);
        super.onStop();
    }
}
