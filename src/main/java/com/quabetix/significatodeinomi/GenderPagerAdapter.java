/*
 * Pager with four fixed gender tabs. getItem and getPageTitle map the same positions, 0 all, 1
 * male, 2 female, 3 unisex, and subclasses decide what fragment each gender code becomes.
 */
package com.quabetix.significatodeinomi;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quabetix.significatodeinomifree.R;

public abstract class GenderPagerAdapter extends FragmentStatePagerAdapter {

	private Context context;
	
	public GenderPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		
		this.context = context;
	}

	public abstract Fragment newGenderFragment(String gender);
	
	@Override
	public int getCount() {
		return 4;
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
		// Any position outside 0 to 3 falls through to the all-genders page, which passes a null
		// gender code.
		default:
		case 0:
			return newGenderFragment(null);
		case 1:
			return newGenderFragment("m");
		case 2:
			return newGenderFragment("f");
		case 3:
			return newGenderFragment("u");
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		switch (position) {
		default:
		case 0:
			return context.getString(R.string.gender_all);
		case 1:
			return context.getString(R.string.gender_male);
		case 2:
			return context.getString(R.string.gender_female);
		case 3:
			return context.getString(R.string.gender_unisex);
		}
	}

}
