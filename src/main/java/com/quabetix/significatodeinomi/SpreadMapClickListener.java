/*
 * Reads the fragment's name field at click time, so the map asked for is the one for the name held
 * at that moment; the host must be a MainActivity for the cast.
 */
package com.quabetix.significatodeinomi;

import android.view.View;

/**
 * Forwards a click to showSpreadMap, the map of the fragment's current name.
 */
class SpreadMapClickListener implements View.OnClickListener {
    final BaseDetailFragment fragment;

    SpreadMapClickListener(BaseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).showSpreadMap(fragment.name);
    }
}
