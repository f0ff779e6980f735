/*
 * SearchView listener that re-queries its fragment and swaps in a new adapter on every change to
 * the text.
 */
package com.quabetix.significatodeinomi;

import android.support.v7.widget.SearchView;

import com.quabetix.significatodeinomifree.R;

class NameQueryListener implements SearchView.OnQueryTextListener {
	private final BaseNameListFragment fragment;

	NameQueryListener(BaseNameListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		if (fragment.getView() != null) {
			// Fast scroll is kept only for the full list, that is, empty text. The getView check
			// skips this step when the fragment has no view.
			fragment.getListView().setFastScrollEnabled(newText.isEmpty());
		}
		
		fragment.adapter = new NameListAdapter(fragment.getActivity(), R.layout.name_list_item, fragment.queryCursor(newText), new String[] { "gender", "name" }, new int[] { R.id.gender, R.id.name } );
		fragment.setListAdapter(fragment.adapter);

		// Returning false lets the SearchView go on with its default handling.
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}
}
