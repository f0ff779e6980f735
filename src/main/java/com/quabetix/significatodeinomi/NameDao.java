/*
 * Reads and edits name data that spans two SQLite databases: bundled reference data for names and
 * namedays through AssetDbHelper, and the user's favorite and friends lists through DbHelper. The
 * two databases are linked only by name text. The list methods therefore read the user rows first,
 * look up each name in the reference database and build MatrixCursor results in memory, and
 * id-based deletes first map ids to names the same way. Favorites keep their order in an integer
 * position column; adding appends to it and moving swaps neighbors. Cursors returned directly stay
 * open for the caller to close.
 */
package com.quabetix.significatodeinomi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quabetix.significatodeinomifree.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NameDao {
    /**
     * Helper for the user database; every read and write of the favorite and friends tables goes
     * through it.
     */
    private final DbHelper dbHelper;
    /**
     * Helper for the bundled reference data; every method here only reads through it.
     */
    private final AssetDbHelper assetHelper;

    private static final String tag = NameDao.class.getSimpleName();

    // table and column names
    private static final String FAVORITE = "favorite";
    private static final String FRIENDS = "friends";
    private static final String NAME = "name";
    private static final String NAMEDAY = "nameday";
    private static final String _ID = "_id";
    private static final String POSITION = "position";
    private static final String DAY_OF_MONTH = "dayOfMonth";
    private static final String MONTH = "month";
    private static final String GENDER = "gender";
    private static final String NAMEDAY_ID = "namedayid";
    private static final String INCLUDE = "include";
    private static final String MEANING = "meaning";
    private static final String PREFIX = "prefix";
    private static final String TITLE = "title";
    private static final String SEARCH = "search";
    private static final String NAMEDAY_DAY_OF_MONTH = "namedayDayOfMonth";
    private static final String NAMEDAY_MONTH = "namedayMonth";
    private static final String OFFICIAL_NAMEDAY_DAY_OF_MONTH = "officialNamedayDayOfMonth";
    private static final String OFFICIAL_NAMEDAY_MONTH = "officialNamedayMonth";

    public NameDao(final Context ctx) {
        dbHelper = new DbHelper(this, ctx);
        assetHelper = new AssetDbHelper(this, ctx);
        Log.i(tag, "Initialized data");
    }

    /**
     * Moves a favorite up or down the list.
     *
     * @param id          of the favorite to move
     * @param descending  traverse list descending or not
     */
    private void moveFavorite(final long id, final boolean descending) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();

        // get name of favorite to move
        final String fav = getNameById(id);

        // Holds the name visited just before the current row in traversal order, and stays null
        // until the first row has been passed.
        String name = null;
        // Ascending order for up and descending for down make the previous row the neighbor to
        // swap with. Example: with A=0, B=1, C=2, moving C up visits A, B, C and swaps C with B,
        // giving C=1 and B=2; moving A down visits C, B, A and swaps A with B.
        final Cursor cur = db.query(FAVORITE, null, null, null, null, null, descending ? POSITION + " DESC" : POSITION);
        while (cur.moveToNext()) {
            final String curName = cur.getString(cur.getColumnIndex(NAME));
            // The target name comes from the reference database by id. If no name has that id, fav
            // is null, no row matches and the order is left unchanged.
            if (curName.equals(fav)) {
                if (name != null) // not first in list
                    swapFavoritePositions(name, curName);
                // Stops at the first row with the target name; when that row is first in traversal
                // order there is no neighbor, so nothing moves.
                break;
            } else {
                name = curName;
            }
        }
        cur.close();
    }

    /**
     * Builds a comma-separated list of count question marks for an IN clause; for example, 3 gives
     * "?, ?, ?" and 0 gives an empty string.
     */
    private String placeholders(final int count) {
        String s = "";
        for (int c = 0; c < count; c++) {
            if (c > 0)
                s += ", ";
            s += "?";
        }
        return s;
    }

    /**
     * Returns all friends rows ordered by name.
     */
    private Cursor queryFriends() {
        return dbHelper.getReadableDatabase().query(FRIENDS, null, null, null, null, null, NAME);
    }

    /**
     * Exchanges the position values of two favorites looked up by name. A name with no row reads
     * as position 0, and if a name has several rows the last one read wins. Example: one at 2 and
     * two at 1 become one at 1 and two at 2.
     */
    private void swapFavoritePositions(final String favoriteOne, final String favoriteTwo) {
        final SQLiteDatabase writable = dbHelper.getWritableDatabase();
        final String where = NAME + " = ?";
        // retrieve position of first name
        int posOne = 0;
        Cursor c = writable.query(
                FAVORITE,
                new String[] { POSITION },
                where,
                new String[] { favoriteOne },
                null,
                null,
                null);
        while (c.moveToNext())
            posOne = c.getInt(c.getColumnIndex(POSITION));
        c.close();
        // retrieve position of second name
        int posTwo = 0;
        c = writable.query(
                FAVORITE,
                new String[] { POSITION },
                where,
                new String[] { favoriteTwo },
                null,
                null,
                null);
        while (c.moveToNext())
            posTwo = c.getInt(c.getColumnIndex(POSITION));
        c.close();
        // swap positions
        final ContentValues values = new ContentValues();
        // Both positions are read before either write, so the second update still uses the old
        // value of the first name.
        values.put(POSITION, posOne);
        writable.update(FAVORITE, values, where, new String[] { favoriteTwo });
        values.clear();
        values.put(POSITION, posTwo);
        writable.update(FAVORITE, values, where, new String[] { favoriteOne });
    }

    /**
     * Returns all favorites in ascending position, which is the display order that appends and
     * moves maintain.
     */
    private Cursor queryFavorites() {
        return dbHelper.getReadableDatabase().query(FAVORITE, null, null, null, null, null, POSITION);
    }

    /**
     * Stores the day of month and a 1-based month, because Calendar.MONTH counts from 0; a date in
     * March is stored as month 3.
     */
    public void addFriend(final String name, final Calendar cal) {
        dbHelper.getWritableDatabase().execSQL(
                "INSERT INTO " + FRIENDS + " " +
                "(" + NAME + ", " + DAY_OF_MONTH + ", " + MONTH + ") " +
                "VALUES(?, ?, ?)",
                new String[] {
                        name,
                        String.valueOf(cal.get(Calendar.DAY_OF_MONTH)),
                        String.valueOf(cal.get(Calendar.MONTH) + 1)
                });
    }

    /**
     * Sets the date of every friends row with this name, using the same 1-based month as
     * addFriend. Returns the number of rows changed, which is 0 when no such friend exists.
     */
    public int updateFriendNameday(final String name, final Calendar nameday) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final ContentValues cv = new ContentValues();
        cv.put(DAY_OF_MONTH, nameday.get(Calendar.DAY_OF_MONTH));
        cv.put(MONTH, nameday.get(Calendar.MONTH) + 1);
        return db.update(FRIENDS, cv, NAME + " = ?", new String[] { name });
    }

    /**
     * Returns true when at least one friends row has exactly this name.
     */
    public boolean hasFriend(final String name) {
        final Cursor c = dbHelper.getReadableDatabase().rawQuery("SELECT " + NAME + " FROM "
                + FRIENDS + " WHERE " + NAME + " = ?", new String[] { name });
        final boolean has = c.getCount() > 0;
        c.close();
        return has;
    }

    /**
     * Appends the name at the end of the order. The subquery takes the highest position plus one,
     * or 0 for an empty table, so with positions 0 to 4 the new row gets 5.
     */
    public void addFavorite(final String name) {
        dbHelper.getWritableDatabase().execSQL(
                "INSERT INTO " + FAVORITE +
                " (" + NAME + ", " + POSITION + ") VALUES(?," +
                "(SELECT IFNULL(MAX(" + POSITION + ") + 1, 0) FROM " + FAVORITE + "))", new String[] { name });
    }

    /**
     * Looks the id up in the reference name table. Returns null when no row has it; if several
     * rows match, it returns the last one read.
     */
    public String getNameById(final long id) {
        String name = null;
        final Cursor c = assetHelper.getReadableDatabase().query(
                NAME,
                new String[] { NAME },
                _ID + " = ?",
                new String[] { String.valueOf(id) },
                null,
                null,
                null);
        while (c.moveToNext())
            name = c.getString(c.getColumnIndex(NAME));
        c.close();
        return name;
    }

    /**
     * Maps reference ids to names with one IN query using a bound placeholder per id. Unknown ids
     * are dropped, so the result can be shorter than ids, and its order is whatever the database
     * returns rather than the order of ids.
     */
    public String[] getNamesByIds(final long[] ids) {
        final SQLiteDatabase db = assetHelper.getReadableDatabase();
        final String[] selectionArgs = new String[ids.length];
        for (int i = 0; i < ids.length; i++)
            selectionArgs[i] = String.valueOf(ids[i]);
        final Cursor cur = db.query(NAME, new String[] { NAME }, _ID + " IN(" + placeholders(selectionArgs.length) + ")", selectionArgs, null, null, null);
        final List<String> list = new ArrayList<String>();
        while (cur.moveToNext()) {
            final String name = cur.getString(cur.getColumnIndex(NAME));
            list.add(name);
        }
        cur.close();
        final String[] result = new String[list.size()];
        return list.toArray(result);
    }

    /**
     * Returns every column of the reference rows whose name equals the argument exactly; hasName
     * relies on its row count.
     */
    public Cursor getNameByName(final String name) {
        return assetHelper.getReadableDatabase().rawQuery(
                "SELECT * FROM " + NAME + " WHERE " + NAME + " = ?",
                new String[] { name });
    }

    /**
     * The left outer join keeps the name row even when it has no nameday, and in that case the
     * nameday columns come back null. The returned _id is the nameday's id, not the name's.
     */
    public Cursor getNamedayForName(final String name) {
        return assetHelper.getReadableDatabase().rawQuery(
                "SELECT " + NAMEDAY + "." + _ID + ", " + PREFIX + ", " +
                NAMEDAY + "." + NAME + ", " +
                TITLE + ", " + NAMEDAY_DAY_OF_MONTH + ", " +
                NAMEDAY_MONTH + ", " + OFFICIAL_NAMEDAY_DAY_OF_MONTH + ", " +
                OFFICIAL_NAMEDAY_MONTH + ", " + SEARCH + " FROM " +
                NAME + " LEFT OUTER JOIN " + NAMEDAY + " ON " + NAME + "." + NAMEDAY_ID + " = " +
                NAMEDAY + "." + _ID + " WHERE " + NAME + "." + NAME + " = ?",
                new String[] { name });
    }

    public Cursor getNamedayById(final int id) {
        return assetHelper.getReadableDatabase().rawQuery(
                "SELECT * FROM " + NAMEDAY + " WHERE " + _ID + " = ?",
                new String[] { "" + id });
    }

    /**
     * A nameday matches when either its official date pair or its other date pair equals the
     * arguments; the four bound values follow the order of the placeholders.
     */
    public Cursor getNamedaysByDate(final int dayOfMonth, final int month) {
        return assetHelper.getReadableDatabase().rawQuery(
                "SELECT * FROM " + NAMEDAY + " WHERE (" +
                OFFICIAL_NAMEDAY_DAY_OF_MONTH + " = ? AND " +
                OFFICIAL_NAMEDAY_MONTH + " = ?) OR (" +
                NAMEDAY_DAY_OF_MONTH + " = ? AND " +
                NAMEDAY_MONTH + " = ?)",
                new String[] { "" + dayOfMonth, "" + month, "" + dayOfMonth, "" + month});
    }

    /**
     * When includedOnly is true, the pick is limited to rows whose include flag is 1.
     */
    public Cursor getRandomName(boolean includedOnly) {
        // ORDER BY RANDOM() LIMIT 1 returns one row, or an empty cursor when no row qualifies.
        if (includedOnly)
            return assetHelper.getReadableDatabase().rawQuery(
                "SELECT * FROM " + NAME + " WHERE " + INCLUDE + " = 1 ORDER BY RANDOM() LIMIT 1", null);
        else
            return assetHelper.getReadableDatabase().rawQuery(
                    "SELECT * FROM " + NAME + " ORDER BY RANDOM() LIMIT 1", null);
    }

    /**
     * Prefix search on name: q is trimmed and given a trailing %, so " ann" matches every name
     * starting with ann. SQLite LIKE ignores ASCII case, and any % or _ in q acts as a wildcard. A
     * null gender means no gender filter.
     */
    public Cursor searchNames(final String q, final String gender) {
        final SQLiteDatabase db = assetHelper.getReadableDatabase();
        if (gender == null)
            return db.rawQuery(
                    "SELECT " + _ID + ", " + NAME + ", " + GENDER + ", " + NAMEDAY_ID + ", " + INCLUDE +
                            " FROM " + NAME + " WHERE " + NAME + " LIKE ? " + " ORDER BY " + NAME,
                    new String[] { q.trim() + "%" });
        else
            return db.rawQuery(
                "SELECT " + _ID + ", " + NAME + ", " + GENDER + ", " + NAMEDAY_ID + ", " + INCLUDE +
                " FROM " + NAME + " WHERE " + NAME + " LIKE ? AND " + GENDER + " = ? ORDER BY " + NAME,
                new String[] { q.trim() + "%", gender });
    }

    /**
     * Runs the same prefix search as searchNames, limited to rows whose include flag is 1.
     */
    public Cursor searchIncludedNames(final String q, final String gender) {
        final SQLiteDatabase db = assetHelper.getReadableDatabase();
        if (gender == null)
            return db.rawQuery(
                    "SELECT " + _ID + ", " + NAME + ", " + GENDER + ", " + NAMEDAY_ID + ", " + INCLUDE +
                            " FROM " + NAME + " WHERE " + INCLUDE + " = 1 AND " + NAME +
                            " LIKE ? " + " ORDER BY " + NAME,
                    new String[] { q.trim() + "%" });
        else
            return db.rawQuery(
                    "SELECT " + _ID + ", " + NAME + ", " + GENDER + ", " + NAMEDAY_ID + ", " + INCLUDE +
                            " FROM " + NAME + " WHERE " + INCLUDE + " = 1 AND " + NAME +
                            " LIKE ? AND " + GENDER + " = ? ORDER BY " + NAME,
                    new String[] { q.trim() + "%", gender });
    }

    /**
     * Matches name as a whole space-separated token of search: in the middle, at the start, at the
     * end, or as the whole value. For example, "anna" matches "maria anna" but not "marianna".
     */
    public Cursor searchNamedays(final String name) {
        // The four bound patterns follow the four LIKE tests in order. name is not trimmed, and
        // any % or _ inside it acts as a wildcard.
        return assetHelper.getReadableDatabase().rawQuery(
                "SELECT * FROM " + NAMEDAY + " WHERE " + SEARCH + " LIKE ? OR " + SEARCH + " LIKE ? OR " +
                SEARCH + " LIKE ? OR " + SEARCH + " LIKE ?", new String[] {
                        "% " + name + " %", name + " %", "% " + name, name });
    }

    /**
     * Substring search in the meaning text: q is trimmed and wrapped in %, so it can match
     * anywhere. Results are ordered by name and filtered by gender only when gender is not null.
     */
    public Cursor searchNamesByMeaning(final String q, final String gender) {
        final SQLiteDatabase db = assetHelper.getReadableDatabase();
        if (gender == null)
            return db.rawQuery(
                    "SELECT " + _ID + ", " + NAME + ", " + GENDER + ", " + NAMEDAY_ID + ", " + INCLUDE +
                            " FROM " + NAME + " WHERE " + MEANING + " LIKE ? " + " ORDER BY " + NAME,
                    new String[] { "%" + q.trim() + "%" });
        else
            return db.rawQuery(
                "SELECT " + _ID + ", " + NAME + ", " + GENDER + ", " + NAMEDAY_ID + ", " + INCLUDE +
                " FROM " + NAME + " WHERE " + MEANING + " LIKE ? AND (" + GENDER + " = ?)" +
                " ORDER BY " + NAME,
                new String[] { "%" + q.trim() + "%", gender });
    }

    /**
     * Merges user favorites with reference name details in code, because the two tables live in
     * separate databases that one query cannot join.
     */
    public Cursor getFavoritesList() {
        final SQLiteDatabase db = assetHelper.getReadableDatabase();
        final String[] columns = { _ID, POSITION, NAME, GENDER, NAMEDAY_ID, INCLUDE };
        // In-memory cursor whose values are all stored as strings and which callers read like any
        // other cursor.
        final MatrixCursor c = new MatrixCursor(columns);
        final Cursor favorites = queryFavorites();
        // Rows follow favorite position order. A favorite whose name is missing from the reference
        // table adds no row, and a name with several reference rows adds one row for each.
        while (favorites.moveToNext()) {
            final String name = favorites.getString(favorites.getColumnIndex(NAME));
            final long pos = favorites.getLong(favorites.getColumnIndex(POSITION));
            final Cursor cur = db.rawQuery(
                    "SELECT " + NAME + "." + _ID + ", " + NAME + "." + NAME + ", " +
                    GENDER + ", " + NAMEDAY_ID + ", " + INCLUDE + " FROM " + NAME +
                    " LEFT OUTER JOIN " + NAMEDAY + " ON " + NAME + "." + NAMEDAY_ID +
                    " = " + NAMEDAY + "." + _ID + " WHERE " + NAME + "." + NAME +
                    " = ?", new String[] { name });
            while (cur.moveToNext()) {
                final long id = cur.getLong(cur.getColumnIndex(_ID));
                final String gender = cur.getString(cur.getColumnIndex(GENDER));
                final long namedayId = cur.getLong(cur.getColumnIndex(NAMEDAY_ID));
                final int include = cur.getInt(cur.getColumnIndex(INCLUDE));
                // String.valueOf turns a null gender into the text "null", so this column never
                // holds a null.
                c.addRow(new String[] { String.valueOf(id), String.valueOf(pos),
                        String.valueOf(name), String.valueOf(gender), String.valueOf(namedayId),
                        String.valueOf(include) });
            }
            cur.close();
        }
        favorites.close();
        return c;
    }

    /**
     * Removes every friends row with this name and returns how many were deleted.
     */
    public int deleteFriend(final String name) {
        return dbHelper.getWritableDatabase().delete(FRIENDS, NAME + " = ?",
                new String[] { name });
    }

    /**
     * Builds friend rows the same way getFavoritesList builds favorites. Friends come from the
     * user database in name order, each one is matched in code to its reference row for id and
     * gender, and the stored day and month are copied as they are.
     */
    public Cursor getFriendsList() {
        final SQLiteDatabase db = assetHelper.getReadableDatabase();
        final String[] columns = { _ID, NAME, GENDER, DAY_OF_MONTH, MONTH, INCLUDE };
        final MatrixCursor c = new MatrixCursor(columns);
        final Cursor friends = queryFriends();
        while (friends.moveToNext()) {
            final String name = friends.getString(friends.getColumnIndex(NAME));
            final int day = friends.getInt(friends.getColumnIndex(DAY_OF_MONTH));
            final int month = friends.getInt(friends.getColumnIndex(MONTH));
            final Cursor cur = db.rawQuery(
                    "SELECT " + NAME + "." + _ID + ", " + GENDER + " FROM " + NAME +
                    " LEFT OUTER JOIN " + NAMEDAY + " ON " + NAME + "." + NAMEDAY_ID + " = " +
                    NAMEDAY + "." + _ID + " WHERE " + NAME + "." + NAME + " = ?", new String[] { name });
            // A friend whose name has no reference row is left out of the list.
            while (cur.moveToNext()) {
                final long id = cur.getLong(cur.getColumnIndex(_ID));
                final String gender = cur.getString(cur.getColumnIndex(GENDER));
                // The list rows read include, as the favorites rows do.
                c.addRow(new String[] { String.valueOf(id), String.valueOf(name),
                        String.valueOf(gender), String.valueOf(day), String.valueOf(month),
                        isIncluded(name) ? "1" : "0" });
            }
            cur.close();
        }
        friends.close();
        return c;
    }

    /**
     * Deletes rows of the given user table by name. The ids are reference name ids, which
     * getNamesByIds turns into names before they are matched against the table's name column.
     * Returns the number of rows deleted, and ids with no known name delete nothing. table is
     * placed into the SQL as given.
     */
    public long deleteRowsByIds(final String table, final long[] ids) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final String[] names = getNamesByIds(ids);
        return db.delete(table, NAME + " IN (" + placeholders(names.length) + ")", names);
    }

    public long deleteFriends(final long[] ids) {
        return deleteRowsByIds(FRIENDS, ids);
    }

    public long deleteFavorite(final String name) {
        return dbHelper.getWritableDatabase().delete(FAVORITE, NAME + " = ?", new String[] { name });
    }

    public long deleteFavorites(final long[] ids) {
        return deleteRowsByIds(FAVORITE, ids);
    }

    /**
     * Moves the favorite toward lower positions by swapping it with the entry just before it.
     */
    public void moveFavoriteUp(final long id) {
        moveFavorite(id, false);
    }

    /**
     * Moves the favorite toward higher positions by swapping it with the entry just after it.
     */
    public void moveFavoriteDown(final long id) {
        moveFavorite(id, true);
    }

    /**
     * Maps "m" and "f" to the male and female drawables and any other code to unisex. gender must
     * not be null, because equals is called on it.
     */
    public static int getGenderIcon(final String gender) {
        int icon = R.drawable.gender_unisex;
        if (gender.equals("m"))
            icon = R.drawable.gender_male;
        else if (gender.equals("f"))
            icon = R.drawable.gender_female;
        return icon;
    }

    public boolean hasName(final String name) {
        boolean has = false;
        final Cursor c = getNameByName(name);
        if (c.getCount() > 0)
            has = true;
        c.close();
        return has;
    }

    /**
     * Returns true when the text is a whole space-separated token of some nameday's search value,
     * using the matching rules of searchNamedays.
     */
    public boolean hasNameday(final String nameday) {
        boolean has = false;
        final Cursor c = searchNamedays(nameday);
        if (c.getCount() > 0)
            has = true;
        c.close();
        return has;
    }

    public boolean isFavorite(final String name) {
        // The where string also carries the table name, so the query reads SELECT name FROM
        // favorite WHERE name = ?.
        final String where = FAVORITE + " WHERE " + NAME + " = ?";
        Cursor c = dbHelper.getReadableDatabase().rawQuery("SELECT " + NAME + " FROM " + where , new String[] { name } );
        final boolean favorite = c.getCount() > 0;
        c.close();
        return favorite;
    }

    public boolean isIncluded(final String name) {
        boolean included = false;

        // The limit of 1 reads at most one matching row; a name that is not found, or has include
        // 0, gives false.
        Cursor cur = assetHelper.getReadableDatabase().query(
                NAME,
                new String[] {INCLUDE},
                NAME + " = ?",
                new String[] { name },
                null, null, null, "1");
        int inc = 0;
        while (cur.moveToNext()) {
            inc = cur.getInt(cur.getColumnIndex(INCLUDE));
        }
        cur.close();
        if (inc > 0)
            included = true;
        return included;
    }

    /**
     * Closes the databases of both helpers.
     */
    public void close() {
        dbHelper.close();
        assetHelper.close();
        Log.i(tag, "Closed databases");
    }
}
