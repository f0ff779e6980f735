package com.quabetix.significatodeinomi;

import android.view.View;

/**
 * Forwards a click to MainActivity's first action with the fragment's current name.
 */
class FirstActionClickListener implements View.OnClickListener {
    final BaseDetailFragment fragment;

    FirstActionClickListener(BaseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).showNameDays(fragment.name);
    }
}
