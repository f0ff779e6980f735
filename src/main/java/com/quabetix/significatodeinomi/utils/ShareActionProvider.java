/*
 * Subclass of appcompat's share provider that has only the Context constructor, so menus can refer
 * to it by this package's class name.
 */
package com.quabetix.significatodeinomi.utils;

import android.content.Context;

/**
 * The share action of the menus (their actionProviderClass).
 */
public class ShareActionProvider extends android.support.v7.widget.ShareActionProvider {

    public ShareActionProvider(Context context) {
        super(context);
    }
}
