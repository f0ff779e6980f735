/*
 * Pager screen of random names, titled with the random-names string. The name list is created
 * empty, or restored from the saved state, in onCreate. Each onCreateView hands it to a new
 * RandomNamesPagerAdapter, and onSaveInstanceState stores it again, so the same list comes back
 * after re-creation.
 */
package com.quabetix.significatodeinomi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quabetix.significatodeinomifree.R;

import java.util.ArrayList;

public class RandomNamesFragment extends Fragment {
    /**
     * Saved and restored under the key names.
     */
    private ArrayList<String> names;

    private ActionBar getActionBar() {
        // Fails with a ClassCastException unless the host is a MainActivity.
        return ((MainActivity)getActivity()).getSupportActionBar();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here and not in onCreate because the activity and its action bar are available at
        // this point.
        getActionBar().setTitle(R.string.title_random);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState.
            this.names = savedInstanceState.getStringArrayList("names");
        } else {
            this.names = new ArrayList<String>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pager, container, false);
        // The child fragment manager keeps the page fragments owned by this fragment, not by the
        // activity.
        RandomNamesPagerAdapter adapter = new RandomNamesPagerAdapter(getActivity(), getChildFragmentManager(), this.names);
        ((ViewPager) view.findViewById(R.id.vpPager)).setAdapter(adapter);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putStringArrayList("names", this.names);
    }
}
