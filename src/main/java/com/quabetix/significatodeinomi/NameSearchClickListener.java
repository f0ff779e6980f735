/*
 * Search-button handler that reads the name field's current text and passes it to
 * DrawerActivity.searchNameDay, the same call the keyboard's search action makes.
 */
package com.quabetix.significatodeinomi;

import android.view.View;
import android.widget.EditText;

class NameSearchClickListener implements View.OnClickListener {
    final SaintOfTheDayFragment fragment;
    final EditText nameText;

    NameSearchClickListener(SaintOfTheDayFragment aFragment, EditText aNameText) {
        this.fragment = aFragment;
        this.nameText = aNameText;
    }

    @Override
    public void onClick(View v) {
        ((DrawerActivity) this.fragment.getActivity()).searchNameDay(this.nameText.getText().toString());
    }
}
