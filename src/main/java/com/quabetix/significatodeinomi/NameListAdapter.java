/*
 * List adapter that binds name rows through its indexed cursor base class and colours each row by
 * that row's include column.
 */
package com.quabetix.significatodeinomi;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.quabetix.significatodeinomifree.R;

public class NameListAdapter extends IndexedCursorAdapter {

	public NameListAdapter(Context context, int layout, final Cursor cursor, String[] from, int[] to) {
		super(context, layout, cursor, from, to);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
				
		Cursor cursor = (Cursor) getItem(position);
		// A nonzero include gives the light background and zero gives the disabled one. The colour
		// is set on every call because convertView may be a recycled row still carrying another
		// row's colour.
		int color = cursor.getInt(cursor.getColumnIndex("include"));
		 
		if (color != 0) {
			view.setBackgroundColor(getContext().getResources().getColor(R.color.light));
		} else {
			view.setBackgroundColor(getContext().getResources().getColor(R.color.disabled));
		}
		
		return view;
	}

}
