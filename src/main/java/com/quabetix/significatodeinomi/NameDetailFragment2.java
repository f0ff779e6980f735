package com.quabetix.significatodeinomi;

import android.os.Bundle;

import com.quabetix.significatodeinomifree.R;

public class NameDetailFragment2 extends BaseDetailFragment {

	/**
	 * The name is stored under the "NAME" argument key, which BaseDetailFragment.onCreate reads
	 * back.
	 */
	public static NameDetailFragment2 newInstance(String name) {

		Bundle bundle = new Bundle();
		bundle.putString("NAME", name);

		NameDetailFragment2 detailFragment = new NameDetailFragment2();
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
		// The action bar title is the name in upper case.
		getActionBarCompat().setTitle(getName().toUpperCase());
	}

}
