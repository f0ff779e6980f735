package com.quabetix.significatodeinomi;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Only the search action starts a search.
 */
class NameEditorActionListener implements TextView.OnEditorActionListener {
    final SaintOfTheDayFragment fragment;

    NameEditorActionListener(SaintOfTheDayFragment aFragment) {
        this.fragment = aFragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        // 3 is the keyboard's search action
        if (actionId == 3) {
            handled = true;
            ((DrawerActivity) this.fragment.getActivity()).searchNameDay(textView.getText().toString());
        }
        return handled;
    }
}
