/*
 * Runs the real launch path under Robolectric. The launcher activity named in the manifest starts,
 * and the test waits until it starts the next activity. MainActivity is then built from that
 * intent. The launch test prints the toolbar title, the drawer entries and every button found in
 * the content frame.
 */
package com.quabetix.significatodeinomi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.quabetix.significatodeinomifree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, from its launcher intent, and prints what the first screen
 * shows. Run it with: mvn -B -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * Starts the launcher activity, lets its splash wait end and starts the activity it asked for.
     */
    static MainActivity start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the launch intent, so the code does not depend on which
        // activity is the launcher.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent next = null;
        // Polls every 100 ms for up to 10000 ms, which is 100 tries; if nothing starts, next stays
        // null and MainActivity is built with a null intent.
        for (int waited = 0; next == null && waited < 10000; waited += 100) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the pending main-looper tasks so that work posted during setup has finished before
        // the caller looks at the activity.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void launch() throws Exception {
        MainActivity main = start();
        System.out.println("Toolbar: " + ((Toolbar) main.findViewById(R.id.toolbar_actionbar)).getTitle());
        ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getCount(); i++)
            System.out.println("Drawer: " + drawer.getItemAtPosition(i));
        printButtons(main.findViewById(R.id.content_frame));
    }

    private static void printButtons(View view) {
        // Walks the view tree depth first, printing buttons and descending only into ViewGroups.
        if (view instanceof Button)
            System.out.println("Button: " + ((Button) view).getText());
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printButtons(((ViewGroup) view).getChildAt(i));
    }
}
