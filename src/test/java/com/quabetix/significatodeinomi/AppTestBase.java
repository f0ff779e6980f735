package com.quabetix.significatodeinomi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.quabetix.significatodeinomifree.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Shared steps of the screen tests: MainActivity started under Robolectric as the splash starts it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    Menu menu() {
        return ((Toolbar) activity.findViewById(R.id.toolbar_actionbar)).getMenu();
    }

    /** Taps an item of the toolbar's options menu. */
    void clickMenu(int id) {
        menu().performIdentifierAction(id, 0);
        idle();
    }

    NameDao dao() {
        return ((QuabetixApplication) activity.getApplication()).getDatabase();
    }

    CharSequence title() {
        return activity.getSupportActionBar().getTitle();
    }
}
