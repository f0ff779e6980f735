/*
 * Shows favorites with a 1-based rank in each row, added on top of what the base name list adapter
 * draws.
 */
package com.quabetix.significatodeinomi;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabetix.significatodeinomifree.R;

public class FavoritesAdapter extends NameListAdapter {
    public FavoritesAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        TextView positionText = (TextView) row.findViewById(R.id.position);
        // The rank is the list position plus one, so row 0 shows "1". It follows the order of the
        // favorites cursor, which the move actions change. The row layout must contain
        // R.id.position.
        positionText.setText(Integer.toString(position + 1));
        return row;
    }


}
