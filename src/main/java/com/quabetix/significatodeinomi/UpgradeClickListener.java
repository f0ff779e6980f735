/*
 * Handles the upgrade dialog's positive button by opening a view intent for the id stored in the
 * fragment's arguments. It first tries the upgrade_app URI format and, if no activity can handle
 * that, the upgrade_link format.
 */
package com.quabetix.significatodeinomi;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.quabetix.significatodeinomifree.R;

class UpgradeClickListener implements DialogInterface.OnClickListener {
    /**
     * Owning dialog fragment; this field shadows the onClick parameter of the same name, so the
     * code uses this.dialog to reach the fragment.
     */
    final UpgradeDialogFragment dialog;

    UpgradeClickListener(final UpgradeDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        try {
            this.dialog.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(String.format(
                                    this.dialog.getString(R.string.upgrade_app),
                                    this.dialog.getArguments().getString("id")))));
        }
        catch (final ActivityNotFoundException exc) {
            // Reached when no installed activity handles the first URI; the same id is then opened
            // through the second format.
            this.dialog.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(String.format(
                                    this.dialog.getString(R.string.upgrade_link),
                                    this.dialog.getArguments().getString("id")))));
        }
    }
}
