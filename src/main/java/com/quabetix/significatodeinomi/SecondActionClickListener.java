package com.quabetix.significatodeinomi;

import android.view.View;

/**
 * Forwards a click to MainActivity's second action with the fragment's current name.
 */
class SecondActionClickListener implements View.OnClickListener {
    final BaseDetailFragment fragment;

    SecondActionClickListener(BaseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).showSpreadMap(fragment.name);
    }
}
