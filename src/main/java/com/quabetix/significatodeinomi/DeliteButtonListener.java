/*
 * Click listener for the about screen's button that passes the clicked view on to the host
 * activity's deliteButtonClicked.
 */
package com.quabetix.significatodeinomi;

import android.view.View;

/**
 * The host activity must be a DrawerActivity or the cast fails.
 */
class DeliteButtonListener implements View.OnClickListener {
    final AboutFragment fragment;

    DeliteButtonListener(AboutFragment aFragment) {
        this.fragment = aFragment;
    }

    @Override
    public void onClick(View v) {
        ((DrawerActivity) this.fragment.getActivity()).deliteButtonClicked(v);
    }
}
