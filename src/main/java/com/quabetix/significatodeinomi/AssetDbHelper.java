package com.quabetix.significatodeinomi;

import android.content.Context;

import com.a.a.a;

/**
 * Holds the name and nameday tables, which NameDao only reads.
 */
public class AssetDbHelper extends a {
    final NameDao owner;

    public AssetDbHelper(NameDao dao, Context context) {
        super(context, "quabetix.db", null, 1);
        this.owner = dao;
        a();
    }
}
