/*
 * Builds the names screen from the shared pager layout and gives its ViewPager a
 * FilteredGenderPagerAdapter. The child fragment manager is passed, so the tab pages are children
 * of this fragment, not of the activity.
 */
package com.quabetix.significatodeinomi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quabetix.significatodeinomifree.R;

/**
 * The names screen: one tab of names per gender filter (all, m, f, u).
 */
public class NamesFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.pager, container, false);
		((ViewPager) view.findViewById(R.id.vpPager)).setAdapter(new FilteredGenderPagerAdapter(this, getChildFragmentManager(), getActivity()));
		return view;
	}

}
