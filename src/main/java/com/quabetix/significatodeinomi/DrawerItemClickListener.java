/*
 * Forwards each tap on a drawer list row to DrawerActivity.selectDrawerItem with the row's
 * position, which picks and shows the matching root screen.
 */
package com.quabetix.significatodeinomi;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {

    final DrawerActivity activity;

    DrawerItemClickListener(DrawerActivity drawerActivity) {
        this.activity = drawerActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectDrawerItem(position);
    }
}
