/*
 * Lists friends with each row's name day, built from that row's dayOfMonth and month columns.
 */
package com.quabetix.significatodeinomi;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.quabetix.significatodeinomi.model.MonthDay;

public class FriendsAdapter extends NameListAdapter {
    public FriendsAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // getItem returns the cursor moved to this row, so the columns read belong to the row
        // being drawn.
        Cursor cursor = (Cursor) getItem(position);
        int dayOfMonth = cursor.getInt(cursor.getColumnIndex("dayOfMonth"));
        int month = cursor.getInt(cursor.getColumnIndex("month"));
        // The name day text goes through the inherited setNameDayText after the base class has
        // filled the row.
        setNameDayText(new MonthDay(dayOfMonth, month).toString());
        return row;
    }
}
