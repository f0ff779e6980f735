/*
 * Detail screen for one name: newInstance puts the name in the fragment's arguments under NAME,
 * and onStart shows it upper-cased as the action bar title.
 */
package com.quabetix.significatodeinomi;

import android.os.Bundle;

import com.quabetix.significatodeinomifree.R;

public class NameDetailFragment extends BaseDetailFragment {

	/**
	 * Arguments are kept by the framework when the fragment is re-created, so the name goes there
	 * rather than into a constructor field.
	 */
	public static NameDetailFragment newInstance(String name) {

		Bundle bundle = new Bundle();
		bundle.putString("NAME", name);

		NameDetailFragment detailFragment = new NameDetailFragment();
		detailFragment.setArguments(bundle);

		return detailFragment;

	}

	@Override
	public int getMenuId() {
		return R.menu.details;
	}

	@Override
	public void onStart() {
		super.onStart();
		getActionBarCompat().setDisplayShowTitleEnabled(true);
		getActionBarCompat().setTitle(getName().toUpperCase());
	}

}
