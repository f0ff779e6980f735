/*
 * Click handler for the search icon that passes the current text of the edit field to the host's
 * showSpreadMap, so the host must be a DrawerActivity.
 */
package com.quabetix.significatodeinomi;

import android.view.View;
import android.widget.EditText;

class SearchClickListener implements View.OnClickListener {

	private final SearchFragment fragment;
	private final EditText editText;
	
	SearchClickListener(SearchFragment fragment, EditText editText) {
		this.fragment = fragment;
		this.editText = editText;
	}

	@Override
	public void onClick(View v) {
		((DrawerActivity) fragment.getActivity()).showSpreadMap(editText.getText().toString());
	}
	
}
