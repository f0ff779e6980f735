package com.quabetix.significatodeinomi;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards the tapped drawer row's position, unchanged, to selectDrawerItem.
 */
class DrawerItemClickListener implements AdapterView.OnItemClickListener {

    final DrawerActivity activity;

    DrawerItemClickListener(DrawerActivity drawerActivity) {
        super();
        this.activity = drawerActivity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int index, long l) {
        activity.selectDrawerItem(index);
    }
}
