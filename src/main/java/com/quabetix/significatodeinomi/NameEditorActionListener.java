/*
 * Runs a name-day search when the keyboard's search action fires in the name field, handing the
 * field's text to the hosting DrawerActivity's searchNameDay.
 */
package com.quabetix.significatodeinomi;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class NameEditorActionListener implements TextView.OnEditorActionListener {
    final SaintOfTheDayFragment fragment;

    NameEditorActionListener(SaintOfTheDayFragment aFragment) {
        this.fragment = aFragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        // Only the search action is consumed; returning false for Done, Next and others lets the
        // system apply its default behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            handled = true;
            ((DrawerActivity) this.fragment.getActivity()).searchNameDay(textView.getText().toString());
        }
        return handled;
    }
}
