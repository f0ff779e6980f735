/*
 * Creates and upgrades the app's own SQLite database at schema version 3. Its schema comes from a
 * raw XML resource whose statement elements are run one by one. NameDao uses this database for the
 * favorite and friends tables. onUpgrade drops old tables, adds a position column to favorite,
 * reruns the creation script and then fills position from each row's _id.
 */
package com.quabetix.significatodeinomi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

import com.quabetix.significatodeinomifree.R;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class DbHelper extends SQLiteOpenHelper {
    final NameDao dataAccess;
    protected Context context;

    public DbHelper(final NameDao dao, final Context ctx) {
        super(ctx, "quabetix", null, 3);
        this.dataAccess = dao;
        this.context = ctx;
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        Log.i(DbHelper.class.getSimpleName(), "onCreate");
        try {
            // Statements run in document order, so a later statement can use tables that an
            // earlier one created.
            try (final InputStream in = context.getResources().openRawResource(R.raw.sql)) {
                final Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in, null);
                final NodeList list = doc.getElementsByTagName("statement");
                for (int i = 0; i < list.getLength(); i++) {
                    // If a statement element has no child node, item(0) returns null and this line
                    // throws; the catch below turns that, like any parse or SQL error, into an
                    // SQLException.
                    final String query = list.item(i).getChildNodes().item(0).getNodeValue();
                    db.execSQL(query);
                }
            }
        }
        catch (final Exception e) {
            // Thrown on, so that the open fails and the database is not marked as created.
            throw new SQLException("Cannot create the database from the SQL resource", e);
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        Log.i(DbHelper.class.getSimpleName(), "onUpgrade");
        // pattern for upgrade from version to version + 1
        switch(oldVersion) {
            // There are no breaks, so a version 1 database drops nomi and then falls through to
            // every version 2 step, and both old versions end at the same schema.
            case 1:
                db.execSQL("DROP TABLE IF EXISTS nomi");
            case 2:
                db.execSQL("DROP TABLE IF EXISTS name");
                db.execSQL("ALTER TABLE favorite ADD COLUMN position INTEGER");
                // Reruns the creation script after the old name table is dropped and favorite has
                // gained its position column.
                onCreate(db);
                // migrate old position data from primary key to position column
                final String[] columns = new String[] { BaseColumns._ID };
                // Copies each favorite's _id into position so the old order by id becomes the
                // order by position; for example, the row with _id 4 gets position 4.
                final Cursor cur = db.query("favorite", columns, null, null, null, null, null);
                while (cur.moveToNext()) {
                    final long pos = cur.getLong(cur.getColumnIndex(BaseColumns._ID));
                    final ContentValues cv = new ContentValues();
                    cv.put("position", pos);
                    db.update("favorite", cv, BaseColumns._ID + " = ?", new String[] { String.valueOf(pos) } );
                }
                cur.close();
            // Any other old version skips every step.
            default:
                break;
        }
    }
}
