/*
 * Tests the favourites and friends storage behind dao(), both through the DAO and by reading the
 * "quabetix" database file directly in read-only mode. The helpers turn a cursor into a compact
 * "name:position" string, so a whole ordered list can be compared in one assertion. The tests
 * cover a fresh install, an upgrade from a hand-built version-2 file, and how positions change as
 * favourites move, are deleted and are added.
 */
package com.quabetix.significatodeinomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.Calendar;

import org.junit.Test;

public class UserDatabaseTest extends AppTestBase {

    private String favourites() {
        String s = "";
        Cursor c = dao().getFavoritesList();
        while (c.moveToNext())
            s += (s.isEmpty() ? "" : " ") + c.getString(c.getColumnIndex("name")) + ":" + c.getString(c.getColumnIndex("position"));
        c.close();
        return s;
    }

    private long id(String name) {
        Cursor c = dao().getNameByName(name);
        // The name must exist. With no row the cursor stays before the first row and getLong
        // throws.
        c.moveToFirst();
        long id = c.getLong(c.getColumnIndex("_id"));
        c.close();
        return id;
    }

    private static String columns(SQLiteDatabase db, String table) {
        String s = "";
        Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        while (c.moveToNext())
            s += (s.isEmpty() ? "" : " ") + c.getString(c.getColumnIndex("name"));
        c.close();
        return s;
    }

    private SQLiteDatabase open() {
        // Opens the file the DAO uses, read-only, to check the version and schema without going
        // through the DAO. Callers must close it.
        return SQLiteDatabase.openDatabase(activity.getDatabasePath("quabetix").getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    @Test
    public void aNewInstallCreatesTheFavouriteAndFriendsTables() {
        dao().addFavorite("Marco");
        dao().addFriend("Anna", Calendar.getInstance());
        // The first favourite on a fresh install gets position 0.
        assertEquals("Marco:0", favourites());
        assertTrue(dao().hasFriend("Anna"));
        SQLiteDatabase db = open();
        assertEquals(3, db.getVersion());
        assertEquals("_id name position", columns(db, "favorite"));
        assertEquals("_id name dayOfMonth month", columns(db, "friends"));
        db.close();
    }

    @Test
    public void aVersionTwoDatabaseGetsPositionsFromIdsAndTheFriendsTable() {
        File path = activity.getDatabasePath("quabetix");
        path.getParentFile().mkdirs();
        // Writes a version-2 file that has only the old favorite table and no position column. It
        // is written before any DAO call in this test, so the DAO meets it as an existing database
        // to upgrade.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL("CREATE TABLE favorite (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
        old.execSQL("INSERT INTO favorite (_id, name) VALUES (4, 'Anna'), (7, 'Marco')");
        old.setVersion(2);
        old.close();

        // After the upgrade, each favourite's position equals its old _id, so the gap between 4
        // and 7 is kept. A new favourite goes after the highest position: 7 + 1 = 8.
        assertEquals("Anna:4 Marco:7", favourites());
        dao().addFavorite("Gianni");
        assertEquals("Anna:4 Marco:7 Gianni:8", favourites());
        dao().addFriend("Giulia", Calendar.getInstance());
        assertTrue(dao().hasFriend("Giulia"));
        SQLiteDatabase db = open();
        assertEquals(3, db.getVersion());
        db.close();
    }

    @Test
    public void favouritesMoveBySwappingPositionsKeepGapsAndAppendAfterTheLast() {
        for (String name : new String[] { "Marco", "Anna", "Gianni" })
            dao().addFavorite(name);
        // Moving the first favourite up and the last one down changes nothing, so positions stay
        // 0, 1, 2.
        dao().moveFavoriteUp(id("Marco"));
        dao().moveFavoriteDown(id("Gianni"));
        assertEquals("Marco:0 Anna:1 Gianni:2", favourites());
        // Moving Marco (0) down swaps positions with Anna (1).
        dao().moveFavoriteDown(id("Marco"));
        assertEquals("Anna:0 Marco:1 Gianni:2", favourites());

        // The unknown id 999 is ignored, both next to a real id and alone. Deleting Marco at
        // position 1 leaves a gap, and no position is renumbered.
        dao().deleteFavorites(new long[] { id("Marco"), 999 });
        dao().deleteFavorites(new long[] { 999 });
        assertEquals("Anna:0 Gianni:2", favourites());
        // A new favourite takes the highest position plus one: 2 + 1 = 3.
        dao().addFavorite("Giulia");
        assertEquals("Anna:0 Gianni:2 Giulia:3", favourites());
        // Moving up swaps with the nearest earlier favourite across the gap, so Gianni at 2 and
        // Anna at 0 trade positions.
        dao().moveFavoriteUp(id("Gianni"));
        assertEquals("Gianni:0 Anna:2 Giulia:3", favourites());
    }
}
