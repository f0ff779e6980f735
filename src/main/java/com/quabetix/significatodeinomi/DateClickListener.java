/*
 * Turns the date chosen in the saint-of-the-day date picker into a day-and-month search on the
 * hosting DrawerActivity.
 */
package com.quabetix.significatodeinomi;

import android.view.View;
import android.widget.DatePicker;

class DateClickListener implements View.OnClickListener {
    final SaintOfTheDayFragment fragment;
    final DatePicker picker;

    DateClickListener(SaintOfTheDayFragment aFragment, DatePicker aPicker) {
        this.fragment = aFragment;
        this.picker = aPicker;
    }

    /**
     * DatePicker months run 0 to 11, so March (2) is sent as 3; the cast assumes the fragment's
     * activity is a DrawerActivity.
     */
    @Override
    public void onClick(View v) {
        ((DrawerActivity) this.fragment.getActivity()).showDateResults(this.picker.getDayOfMonth(), this.picker.getMonth() + 1);
    }
}
