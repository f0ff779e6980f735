/*
 * Home screen that inflates its layout, adds the home menu and sets the action bar title on each
 * start. Choosing the contact item calls pickContact on the host, so the host must be a
 * MainActivity.
 */
package com.quabetix.significatodeinomi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.quabetix.significatodeinomifree.R;

public class HomeFragment extends Fragment {

	private ActionBar getActionBarCompat() {
		return ((MainActivity) getActivity()).getSupportActionBar();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
		// invoked.
		setHasOptionsMenu(true);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	    inflater.inflate(R.menu.home, menu);
	    super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home, container, false);
	
		return view;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.contact:
			((MainActivity) getActivity()).pickContact();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		// The title is enabled before it is set, because a title that is set while hidden is not
		// shown.
		getActionBarCompat().setDisplayShowTitleEnabled(true);
		getActionBarCompat().setTitle(R.string.title_home);
	}
	
}
