/*
 * Name list that, when a row is tapped, passes that row's name and this fragment's filter to
 * MainActivity.showNamePair.
 */
package com.quabetix.significatodeinomi;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

public class NameListFragment extends BaseNameListFragment {

	public static NameListFragment newInstance(String filter) {
		NameListFragment fragment = new NameListFragment();
		
		// A null filter leaves the arguments unset, so onCreate keeps filter null and getFilter
		// returns null.
		if (filter != null) {
			Bundle args = new Bundle();
			args.putString(BaseNameListFragment.FILTER, filter);
			fragment.setArguments(args);
		}
		
		return fragment;
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Cursor cursor = (Cursor) getListAdapter().getItem(position);
		((MainActivity) getActivity()).showNamePair(cursor.getString(cursor.getColumnIndex("name")), getFilter());
	}

}
