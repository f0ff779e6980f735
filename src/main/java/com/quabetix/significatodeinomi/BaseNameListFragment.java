/*
 * Shows a searchable list of names from the application database, optionally narrowed by a filter
 * string from the fragment arguments. onCreate reads the filter, onActivityCreated restores the
 * name/meaning mode and fills the list with an empty-text query, and the options menu attaches a
 * SearchView whose NameQueryListener rebuilds the adapter through queryCursor on each text change.
 * The search mode lives in nameSelected, is switched by the two selector menu items, and is saved
 * in the instance state bundle so it survives recreation.
 */
package com.quabetix.significatodeinomi;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.quabetix.significatodeinomifree.R;

public abstract class BaseNameListFragment extends ListFragment {

	/**
	 * Argument key for the filter that onCreate reads into the filter field;
	 * NameListFragment.newInstance writes it.
	 */
	public static final String FILTER = "FILTER";
	
	private String filter;
	/**
	 * Package-visible so NameQueryListener can replace it with a fresh adapter on each query
	 * change.
	 */
	ListAdapter adapter;
	/**
	 * True queries by name, false by meaning; it also picks the search hint shown in the menu.
	 */
	private boolean nameSelected;
	
	/**
	 * Combines the typed search text (the parameter) with the argument filter (the field) and runs
	 * the by-name or by-meaning query according to nameSelected; needs an attached activity to
	 * reach the database.
	 */
	Cursor queryCursor(String filter) {
		return nameSelected ? 
				((QuabetixApplication) getActivity().getApplication()).getDatabase().searchNames(filter, this.filter) : 
				((QuabetixApplication) getActivity().getApplication()).getDatabase().searchNamesByMeaning(filter, this.filter);
	}

	private ActionBar getActionBarCompat() {
		return ((MainActivity) getActivity()).getSupportActionBar();
	}
	
	public String getFilter() {
		return filter;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// With no saved state, or no saved key, the result is true, so a first launch searches by
		// name.
		nameSelected = savedInstanceState == null || savedInstanceState.getBoolean("STATE_SELECTOR_NAME", true);

		// Empty search text lists every name under the filter; the gender and name columns map, in
		// order, to the gender and name views of each row.
		adapter = new NameListAdapter(getActivity(), R.layout.name_list_item, queryCursor(""), new String[] { "gender", "name" }, new int[] { R.id.gender, R.id.name } );
		setListAdapter(adapter);
		getListView().setFastScrollEnabled(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setHasOptionsMenu(true);
		
		if (getArguments() != null) {
			filter = getArguments().getString(FILTER);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	    inflater.inflate(R.menu.search, menu);
	    
	    SearchView searchName = (SearchView) android.support.v4.view.MenuItemCompat.getActionView(menu.findItem(R.id.search));
	    searchName.setQueryHint(getString(nameSelected ? R.string.selector_name : R.string.selector_meaning));
	    searchName.setOnQueryTextListener(new NameQueryListener(this));

	    super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_names, container, false);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
	    case android.R.id.home:
	        return true;
	    case R.id.selector_name:
	    	nameSelected = true;
	    	
	    	// Rebuilding the menu runs onPrepareOptionsMenu, which updates the search hint to the
	    	// new mode; the list itself is re-queried only on the next text change.
	    	getActivity().invalidateOptionsMenu();
	    	
	    	return true;
	    case R.id.selector_meaning:
	    	nameSelected = false;
	    	
	    	getActivity().invalidateOptionsMenu();
	    	
	    	return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		SearchView searchName = (SearchView) android.support.v4.view.MenuItemCompat.getActionView(menu.findItem(R.id.search));
		searchName.setQueryHint(getString(nameSelected ? R.string.selector_name : R.string.selector_meaning));
		
    	super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		
		savedInstanceState.putBoolean("STATE_SELECTOR_NAME", nameSelected);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		getActionBarCompat().setTitle(R.string.title_names);
	}
	
}
