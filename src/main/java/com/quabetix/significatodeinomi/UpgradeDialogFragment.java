/*
 * Shows an upgrade prompt built from a message and an id passed at creation. The message is
 * rendered as HTML, the positive button hands off to UpgradeClickListener, and Cancel just
 * dismisses the dialog.
 */
package com.quabetix.significatodeinomi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;

import com.quabetix.significatodeinomifree.R;

public class UpgradeDialogFragment extends DialogFragment {
    /**
     * Keeps message and id in the arguments Bundle rather than in fields, so they survive the
     * fragment being recreated; onCreateDialog and the click listener read them back from there.
     */
    public static UpgradeDialogFragment newInstance(final String message, final String id) {
        final UpgradeDialogFragment f = new UpgradeDialogFragment();
        final Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("id", id);
        f.setArguments(args);
        return f;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
            .setTitle(getString(R.string.upgrade_title))
            .setMessage(Html.fromHtml(getArguments().getString("message")))
            .setIcon(R.drawable.ic_launcher)
            .setPositiveButton(
                    getString(R.string.upgrade_button),
                    new UpgradeClickListener(this))
            .setNegativeButton(getString(android.R.string.cancel), null)
            .create();
        // Tapping outside the dialog cancels it, with the same result as the Cancel button.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
