/*
 * Gives NameDao the name database shipped in the app's assets as quabetix.db at version 1, and
 * setForcedUpgrade replaces the local copy when that version changes.
 */
package com.quabetix.significatodeinomi;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class AssetDbHelper extends SQLiteAssetHelper {
    final NameDao owner;

    public AssetDbHelper(NameDao dao, Context context) {
        super(context, "quabetix.db", null, 1);
        this.owner = dao;
        setForcedUpgrade();
    }
}
