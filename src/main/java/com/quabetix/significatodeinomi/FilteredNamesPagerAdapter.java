package com.quabetix.significatodeinomi;

import android.content.Context;
import android.support.v4.app.FragmentManager;

public class FilteredNamesPagerAdapter extends NamesPagerAdapter {

	public FilteredNamesPagerAdapter(Context context, FragmentManager fm, String filter) {
		// Lists the free names (empty search text) under the given filter.
		super(context, fm, ((QuabetixApplication) context.getApplicationContext()).getDatabase().searchIncludedNames("", filter));
	}

}
