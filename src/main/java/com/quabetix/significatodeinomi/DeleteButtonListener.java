package com.quabetix.significatodeinomi;

import android.view.View;

/**
 * The host activity must be a DrawerActivity or the cast fails.
 */
class DeleteButtonListener implements View.OnClickListener {
    final AboutFragment fragment;

    DeleteButtonListener(AboutFragment aFragment) {
        this.fragment = aFragment;
    }

    @Override
    public void onClick(View v) {
        ((DrawerActivity) this.fragment.getActivity()).deliteButtonClicked(v);
    }
}
