/*
 * Gender pager whose pages are NameListFragment instances, each filtered by the gender code the
 * base adapter passes in, or unfiltered when that code is null.
 */
package com.quabetix.significatodeinomi;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class FilteredGenderPagerAdapter extends GenderPagerAdapter {

	public FilteredGenderPagerAdapter(NamesFragment namesFragment, FragmentManager fm,	Context context) {
		super(fm, context);
	}

	@Override
	public Fragment newGenderFragment(String gender) {
		return NameListFragment.newInstance(gender);
	}

}
