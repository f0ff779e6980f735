/*
 * A drawer toggle that invalidates the activity's options menu whenever the drawer finishes
 * opening or closing, so the menu is rebuilt. It also finishes any open action mode as soon as the
 * drawer's state changes.
 */
package com.quabetix.significatodeinomi;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {

    final DrawerActivity drawerActivity;

    DrawerToggle(DrawerActivity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.drawerActivity = activity;
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        drawerActivity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        drawerActivity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        super.onDrawerStateChanged(newState);
        // actionMode is cleared by DrawerActivity.onActionModeFinished once the mode finishes.
        if (drawerActivity.actionMode != null) {
            drawerActivity.actionMode.finish();
        }
    }
}
