/*
 * Robolectric tests of start-up. The full launch must end on MainActivity, showing HomeFragment
 * with its drawer and a banner one ad high. A touch on SplashScreenActivity must start
 * MainActivity early and finish the splash, and Back on the splash must finish it without starting
 * anything. The splash tests change the public splashDelayMs field after setup, then wait in real
 * time, by polling or by joining threads, before they check what was started.
 */
package com.quabetix.significatodeinomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quabetix.significatodeinomifree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashHandsOverToTheHomeScreenWithTheDrawer() throws Exception {
        MainActivity main = AppLauncher.start();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
        assertEquals("Inizio", main.getSupportActionBar().getTitle());
        assertEquals(5, ((ListView) main.findViewById(R.id.left_drawer)).getCount());
        // The banner is one ad high; the content frame takes the rest and shows the home buttons
        View content = main.findViewById(R.id.content_frame);
        // A view's height stays zero until a layout pass has run, so these checks also prove that
        // the launched activity was laid out and that the content frame and its first child got
        // space.
        assertTrue(content.getHeight() > 0);
        assertTrue(((ViewGroup) content).getChildAt(0).getHeight() > 0);
        float density = main.getResources().getDisplayMetrics().density;
        // A standard banner is 50 dp, so at a density of 2.0 the banner view must measure round(50
        // * 2.0) = 100 px.
        assertEquals(Math.round(50 * density), main.findViewById(R.id.adView).getHeight());
    }

    @Test
    public void aTouchEndsTheSplashEarly() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // A 60 s delay outlasts the 5 s wait below, so the test expects the touch, not the timer,
        // to start MainActivity.
        splash.splashDelayMs = 60000;
        splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Polls every 100 ms for at most 5000 ms, which is 50 tries. peek leaves the recorded
        // start in place for the assertion to take. If nothing starts in time,
        // getNextStartedActivity gives null and the test fails on getComponent().
        for (int waited = 0; shadowOf(splash).peekNextStartedActivity() == null && waited < 5000; waited += 100)
            Thread.sleep(100);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnTheSplashOpensNothing() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        splash.splashDelayMs = 200;
        splash.onBackPressed();
        // Joins every live SplashWaitThread, so any start it would make after the 200 ms delay has
        // already happened before the checks. A thread that has already ended is not listed and
        // needs no join.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread instanceof SplashWaitThread)
                thread.join();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }
}
