/*
 * Entry screen for a name lookup with a text field and a search icon. Either one passes the typed
 * name to the host's showSpreadMap, through SearchEditorActionListener or SearchClickListener. On
 * start the action bar gets the maps title, and on pause the soft keyboard is hidden.
 */
package com.quabetix.significatodeinomi;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.quabetix.significatodeinomifree.R;

public class SearchFragment extends Fragment {

	private ActionBar getActionBarCompat() {
		return ((MainActivity) getActivity()).getSupportActionBar();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_maps, container, false);
		
		final EditText nameEditText = (EditText) view.findViewById(R.id.nameEditText);
		// AllCaps upper-cases typed and pasted text, so both listeners receive the name in
		// capitals.
		nameEditText.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
		nameEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
		((ImageView) view.findViewById(R.id.searchImageView)).setOnClickListener(new SearchClickListener(this, nameEditText));
	
		return view;
	}

	@Override
	public void onPause() {
		InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	    View focusedView = getActivity().getCurrentFocus();
	    // Needs a focused view for its window token; when nothing has focus the hide step is
	    // skipped.
	    if (focusedView != null) {
	    	inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
	    }
		
		super.onPause();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		getActionBarCompat().setTitle(getString(R.string.title_maps));
		getActionBarCompat().setDisplayShowTitleEnabled(true);
	}
	
}
