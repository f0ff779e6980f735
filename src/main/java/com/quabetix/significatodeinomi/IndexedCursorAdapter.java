/*
 * Cursor adapter for name lists that adds fast-scroll sections from the first letter of the name
 * column. It upper-cases every bound text and maps image values to gender icons through NameDao.
 * Rows are built by SimpleCursorAdapter, and getView also keeps the row's name and nameday views
 * so that subclasses can fill the nameday line with setNameDayText.
 */
package com.quabetix.significatodeinomi;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.quabetix.significatodeinomifree.R;

public abstract class IndexedCursorAdapter extends SimpleCursorAdapter implements SectionIndexer {

    private Context context;
    private TextView nameDayView;
    private TextView nameView;
    private AlphabetIndexer indexer;

    public IndexedCursorAdapter(Context context, int layout, Cursor cursor, String[] from, int[] to) {
        super(context, layout, cursor, from, to, 0);
        this.context = context;
        // Section 0 is the space and sections 1 to 26 are A to Z, indexed on the name column,
        // which the cursor must have.
        this.indexer = new AlphabetIndexer(cursor, cursor.getColumnIndex("name"), " ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        this.indexer.setCursor(cursor);
    }

    protected Context getContext() {
        return context;
    }

    /**
     * Acts on the row most recently returned by getView; null hides the line instead of leaving it
     * blank.
     */
    protected void setNameDayText(String text) {
        if (text == null)
            nameDayView.setVisibility(View.GONE);
        else {
            nameDayView.setText(text);
            nameDayView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getPositionForSection(int section) {
        if (indexer != null) {
            // If the indexer throws CursorIndexOutOfBoundsException while reading the cursor, 0 is
            // returned instead.
            try {
                return indexer.getPositionForSection(section);
            } catch (CursorIndexOutOfBoundsException e) {
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (indexer != null) {
            try {
                return indexer.getSectionForPosition(position);
            } catch (CursorIndexOutOfBoundsException e) {
            }
        }
        return 0;
    }

    @Override
    public Object[] getSections() {
        return indexer.getSections();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        nameView = (TextView) view.findViewById(R.id.name);
        nameDayView = (TextView) view.findViewById(R.id.nameday);
        return view;
    }

    @Override
    public void setViewImage(ImageView image, String value) {
        image.setImageResource(NameDao.getGenderIcon(value));
    }

    @Override
    public void setViewText(TextView text, String value) {
        // Every text column is shown in upper case.
        super.setViewText(text, value.toUpperCase());
    }

}
