/*
 * Common Robolectric fixture for the screen tests. Before each test it sets up MainActivity,
 * drains the main looper and clears the share chooser's intent. The helpers tap drawer entries and
 * menu items, idling after each so the fragment transactions are done. They also read back the
 * content fragment, the title, the database and the shared intent.
 */
package com.quabetix.significatodeinomi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.ListView;

import com.quabetix.significatodeinomi.utils.ShareActionProvider;
import com.quabetix.significatodeinomifree.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Shared steps of the screen tests: MainActivity started under Robolectric as the splash starts it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Kept so tests can pause, stop or recreate the activity; after a recreate, a test must
     * reassign activity from the controller.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Fragment transactions committed during setup are posted to the looper, so it is drained
        // before a test looks at the content.
        idle();
        // The share intents of a run all go to one chooser model: start each test without one
        ReflectionHelpers.callInstanceMethod(chooserModel(), "setIntent", ClassParameter.from(Intent.class, null));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Taps an entry of the drawer's list. */
    void clickDrawer(int position) {
        ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, position, position);
        // Drains the looper so the fragment switch that the click starts is done before the test
        // reads content().
        idle();
    }

    Menu menu() {
        return ((Toolbar) activity.findViewById(R.id.toolbar_actionbar)).getMenu();
    }

    /** Taps an item of the toolbar's options menu. */
    void clickMenu(int id) {
        // Flag 0 asks for no special behaviour when the item's action runs.
        menu().performIdentifierAction(id, 0);
        idle();
    }

    NameDao dao() {
        return ((QuabetixApplication) activity.getApplication()).getDatabase();
    }

    CharSequence title() {
        return activity.getSupportActionBar().getTitle();
    }

    /** appcompat's share provider keeps its intent in the package-private chooser model of its history file. */
    private Object chooserModel() {
        // Reflection is needed because the class is package-private. get returns the model for
        // this activity and the default share history file.
        return ReflectionHelpers.callStaticMethod(getClass().getClassLoader(), "android.support.v7.widget.ActivityChooserModel", "get",
                ClassParameter.from(Context.class, activity), ClassParameter.from(String.class, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME));
    }

    /** The intent that the screen's share item holds. */
    Intent shared() {
        assertTrue(MenuItemCompat.getActionProvider(menu().findItem(R.id.share)) instanceof ShareActionProvider);
        // Reads the intent the chooser model holds, which startMain sets to null; it stays null
        // until a screen sets a share intent.
        return ReflectionHelpers.callInstanceMethod(chooserModel(), "getIntent");
    }
}
