/*
 * Detail screen for one name: newInstance stores the name under the NAME argument key, and
 * getMenuId supplies the details menu to the base class.
 */
package com.quabetix.significatodeinomi;

import android.os.Bundle;

import com.quabetix.significatodeinomifree.R;

public class DetailsFragment extends BaseDetailFragment {
	
	public static DetailsFragment newInstance(String name) {
		DetailsFragment fragment = new DetailsFragment();
		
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
