/*
 * Reads the fragment's name field when clicked, not when built, so later changes to it are what
 * get passed; the host must be a MainActivity for the cast.
 */
package com.quabetix.significatodeinomi;

import android.view.View;

/**
 * Forwards a click to showNameDays, the other saints of the fragment's current name.
 */
class OtherSaintsClickListener implements View.OnClickListener {
    final BaseDetailFragment fragment;

    OtherSaintsClickListener(BaseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).showNameDays(fragment.name);
    }
}
