/*
 * Robolectric tests of navigation. The drawer opens each screen as a new root with an empty back
 * stack and the drawer indicator shown. The toolbar's up button and back each pop one entry. On
 * the root screen, back must be pressed twice within a time limit to finish the activity.
 * drawerIndicatorShown tells the drawer state apart from the up arrow by the type of the toolbar's
 * navigation icon.
 */
package com.quabetix.significatodeinomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import com.quabetix.significatodeinomifree.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NavigationTest extends AppTestBase {

    private boolean drawerIndicatorShown() {
        // The navigation icon is a DrawerArrowDrawable while the drawer toggle is shown.
        return ((Toolbar) activity.findViewById(R.id.toolbar_actionbar)).getNavigationIcon() instanceof DrawerArrowDrawable;
    }

    private int backStack() {
        return activity.getSupportFragmentManager().getBackStackEntryCount();
    }

    @Test
    public void eachDrawerEntryOpensItsScreenAsTheNewRoot() {
        Class<?>[] screens = {HomeFragment.class, NamesFragment.class, FavoritesFragment.class, FriendsFragment.class, AboutFragment.class};
        for (int i = 0; i < screens.length; i++) {
            // Opening the names screen first gives each drawer click a back stack to clear, so the
            // empty stack shows it was reset.
            activity.namesButtonClicked(null);
            idle();
            clickDrawer(i);
            assertEquals(screens[i], content().getClass());
            assertEquals(0, backStack());
            assertTrue(drawerIndicatorShown());
        }
    }

    @Test
    public void withABackStackTheUpArrowPopsOneEntry() {
        activity.namesButtonClicked(null);
        idle();
        activity.showNamePair("Marco", "m");
        idle();
        assertFalse(drawerIndicatorShown());
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar_actionbar);
        // The up button is found as an ImageButton child of the toolbar; if there are several, the
        // last one is used.
        ImageButton up = null;
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton)
                up = (ImageButton) toolbar.getChildAt(i);
        up.performClick();
        idle();
        assertTrue(content() instanceof NamesFragment);
        // Up pops only the pair screen, which leaves the names screen and its one entry.
        assertEquals(1, backStack());
    }

    @Test
    public void backAtTheRootWarnsFirstAndLeavesOnTheSecondPress() {
        // The first back press on the root only shows the exit warning.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.warn_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSecondBackPressAfterTwoSecondsWarnsAgain() throws InterruptedException {
        activity.onBackPressed();
        // The activity reads System.currentTimeMillis, which Robolectric's clock does not move.
        Thread.sleep(2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Two toasts mean the second press came too late and warned again instead of finishing.
        assertEquals(2, ShadowToast.shownToastCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backReturnsToThePreviousScreen() {
        activity.namesButtonClicked(null);
        idle();
        activity.showNamePair("Marco", "m");
        idle();
        activity.onBackPressed();
        idle();
        assertTrue(content() instanceof NamesFragment);
        activity.onBackPressed();
        idle();
        assertTrue(content() instanceof HomeFragment);
        assertTrue(drawerIndicatorShown());
        // No toast appears, because both presses popped stack entries and never reached the root
        // warning.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
