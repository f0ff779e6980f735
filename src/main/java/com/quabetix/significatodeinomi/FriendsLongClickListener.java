/*
 * Turns a long press in the friends list into multi-selection, with the pressed row checked.
 */
package com.quabetix.significatodeinomi;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class FriendsLongClickListener implements AdapterView.OnItemLongClickListener {
    final FriendsFragment fragment;

    FriendsLongClickListener(FriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // The list switches to multiple-modal before checking, so the check can start the list's
        // action mode.
        fragment.getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        fragment.getListView().setItemChecked(position, true);
        // Returning true consumes the press, so no ordinary click follows.
        return true;
    }
}
