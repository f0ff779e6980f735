/*
 * Editor action handler that sends the field's text to the host DrawerActivity's showSpreadMap,
 * but only for the search IME action.
 */
package com.quabetix.significatodeinomi;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	private final SearchFragment fragment;
	
	SearchEditorActionListener(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	    boolean handled = false;
	    
	    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
	    	((DrawerActivity) fragment.getActivity()).showSpreadMap(v.getText().toString());
	        handled = true;
	    }
	    
	    // For any other action it returns false, which leaves the action to the default handling.
	    return handled;
	}
	
}
