/*
 * Robolectric tests of the names screen, its four gender tabs, its search box and the free
 * edition's upgrade gate. openNames clicks the first child of the home view. tab() switches the
 * ViewPager without animation and returns the child fragment whose user-visible hint is set. The
 * row helpers read cursor columns and click rows by name. Counts such as 41 names, 13, 16 and 12
 * per gender and the pager sizes depend on the bundled data and on which names are free.
 */
package com.quabetix.significatodeinomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quabetix.significatodeinomifree.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class NamesTest extends AppTestBase {

    /**
     * The home view's first child opens the names screen.
     */
    private void openNames() {
        ((ViewGroup) content().getView()).getChildAt(0).performClick();
        idle();
    }

    private ViewPager pager() {
        return (ViewPager) content().getView().findViewById(R.id.vpPager);
    }

    /** The list of the tab now shown. */
    private NameListFragment tab(int position) {
        // Passing false sets the page at once; the visible hint tells the current tab's fragment
        // apart from neighbouring pages the adapter also keeps, and null is returned if no
        // fragment has it.
        pager().setCurrentItem(position, false);
        idle();
        for (Fragment f : content().getChildFragmentManager().getFragments())
            if (f.getUserVisibleHint())
                return (NameListFragment) f;
        return null;
    }

    private SearchView searchView() {
        return (SearchView) MenuItemCompat.getActionView(menu().findItem(R.id.search));
    }

    private static String column(ListView list, int row, String column) {
        // The adapter is cursor-backed: getItemAtPosition returns the cursor moved to that row, so
        // the column is read at that row.
        Cursor cursor = (Cursor) list.getItemAtPosition(row);
        return cursor.getString(cursor.getColumnIndex(column));
    }

    private int rowOf(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++)
            if (column(list, i, "name").equals(name))
                return i;
        // Throwing here turns a missing name into a test failure instead of a wrong index.
        throw new AssertionError(name + " not listed");
    }

    private int background(ListView list, String name) {
        View row = list.getAdapter().getView(rowOf(list, name), null, list);
        // Row backgrounds are plain colour drawables; the cast fails if a row uses any other
        // background.
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    private void click(ListView list, String name) {
        int row = rowOf(list, name);
        // A freshly inflated row is passed as the clicked view.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getItemIdAtPosition(row));
        idle();
    }

    @Test
    public void theNamesScreenListsEachGenderInItsTab() {
        openNames();
        assertTrue(content() instanceof NamesFragment);
        String[] titles = {"Tutti", "Maschili", "Femminili", "Unisex"};
        String[] filters = {null, "m", "f", "u"};
        // 13 + 16 + 12 equals the 41 of the first tab, so each name falls in exactly one gender.
        int[] counts = {41, 13, 16, 12};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], pager().getAdapter().getPageTitle(i));
            NameListFragment tab = tab(i);
            assertEquals(filters[i], tab.getFilter());
            ListView list = tab.getListView();
            assertEquals(counts[i], list.getCount());
            // The per-row gender check is skipped for the first tab, whose filter is null.
            for (int row = 0; filters[i] != null && row < list.getCount(); row++)
                assertEquals(filters[i], column(list, row, "gender"));
        }
        ListView all = tab(0).getListView();
        // A free name such as Marco uses the light colour, and a locked name such as Luca uses the
        // disabled one.
        assertEquals(activity.getResources().getColor(R.color.light), background(all, "Marco"));
        assertEquals(activity.getResources().getColor(R.color.disabled), background(all, "Luca"));
    }

    @Test
    public void theSearchNarrowsByNameAndThenByMeaning() {
        openNames();
        ListView list = tab(0).getListView();
        assertEquals(activity.getString(R.string.selector_name), searchView().getQueryHint());
        searchView().setQuery("gi", false);
        // In name mode "gi" leaves four rows and "luce" matches none; after switching to meaning
        // mode the same word finds three names, Luca first.
        assertEquals(4, list.getCount());
        searchView().setQuery("luce", false);
        assertEquals(0, list.getCount());
        clickMenu(R.id.selector_meaning);
        assertEquals(activity.getString(R.string.selector_meaning), searchView().getQueryHint());
        searchView().setQuery("luce", false);
        assertEquals(3, list.getCount());
        assertEquals("Luca", column(list, 0, "name"));
        // An empty query restores the full list of 41.
        searchView().setQuery("", false);
        idle();
        assertEquals(41, list.getCount());
    }

    @Test
    public void aFreeNameOpensThePagerOfFreeNamesOfItsGenderOnItsPage() {
        openNames();
        click(tab(1).getListView(), "Marco");
        assertTrue(content() instanceof NamesPagerFragment);
        // The pager holds only the seven free male names, opens on Marco's page and shows the tab
        // title as its subtitle.
        assertEquals(7, pager().getAdapter().getCount());
        assertEquals("MARCO", pager().getAdapter().getPageTitle(pager().getCurrentItem()));
        assertEquals("Maschili", activity.getSupportActionBar().getSubtitle());
    }

    @Test
    public void aNameThatIsNotFreeShowsTheUpgradeDialogInstead() {
        openNames();
        click(tab(1).getListView(), "Luca");
        assertTrue(content() instanceof NamesFragment);
        // A locked name leaves the names screen in place with its single back-stack entry and
        // shows the upgrade dialog.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void thePagerOfTheAllAndUnisexTabsHoldsTheirFreeNames() {
        openNames();
        click(tab(0).getListView(), "Giulia");
        // From the first tab the pager holds all 17 free names and opens on Giulia at page 10;
        // from the unisex tab it holds four.
        assertEquals(17, pager().getAdapter().getCount());
        assertEquals(10, pager().getCurrentItem());
        assertEquals("Tutti", activity.getSupportActionBar().getSubtitle());
        // Back returns to the names screen before the second click.
        activity.onBackPressed();
        idle();
        click(tab(3).getListView(), "Celeste");
        assertEquals(4, pager().getAdapter().getCount());
        assertEquals("CELESTE", pager().getAdapter().getPageTitle(pager().getCurrentItem()));
        assertEquals("Unisex", activity.getSupportActionBar().getSubtitle());
    }

    private AlertDialog upgradeDialog() {
        openNames();
        // Maria is locked, so clicking her raises the upgrade dialog.
        click(tab(0).getListView(), "Maria");
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theUpgradeButtonOpensTheStore() {
        upgradeDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // With Robolectric's default of not checking activities, the store intent is recorded as
        // started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.quabetix.significatodeinomi", intent.getDataString());
    }

    @Test
    public void withoutAStoreAppTheUpgradeButtonOpensTheStoreWebPage() {
        String link = "https://play.google.com/store/apps/details?id=com.quabetix.significatodeinomi";
        // With checking on, starting an intent that no activity resolves fails; only the web page
        // is registered, so the store intent fails and the web page is opened instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), new ResolveInfo());
        upgradeDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(link, shadowOf(activity).getNextStartedActivity().getDataString());
        // The second read is null, so the web page is the only recorded start.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
