/*
 * Robolectric tests of the name detail screen and of what opens it: search, random names, picking
 * a contact and tapping a link in the meaning text. Names are opened through the activity's search
 * and then checked by the texts, colours and menu items of the content fragment. A small
 * ContactsProvider registered under the contacts authority answers contact queries with known
 * given names. A reflection read reaches the link handler that a touch would call.
 */
package com.quabetix.significatodeinomi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.*;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Contacts;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.quabetix.significatodeinomi.utils.*;
import com.quabetix.significatodeinomifree.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DetailTest extends AppTestBase {

    /** Contacts 1-3 have these given names; contact 4 has no structured-name row, contact 5 one without a given name. */
    public static class ContactsProvider extends ContentProvider {
        /**
         * Indexed by contact id. Index 0 is unused, and ids 4 and 5 hold null.
         */
        static final String[] GIVEN = {null, "Marco", "Luca", "Zebedeo", null, null};

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A query without selection args is taken as the contact lookup. It answers with the
            // last segment of the URI, the id, in an _ID column.
            if (args == null)
                return cursor(Contacts._ID, uri.getLastPathSegment());
            // The args are read as MIME type first, then contact id.
            int id = Integer.parseInt(args[1]);
            MatrixCursor names = new MatrixCursor(new String[]{StructuredName.GIVEN_NAME});
            // Contact 4 gets an empty cursor; contact 5 gets one row whose given name is null.
            if (StructuredName.CONTENT_ITEM_TYPE.equals(args[0]) && id != 4)
                names.addRow(new Object[]{GIVEN[id]});
            return names;
        }
        private static Cursor cursor(String column, String value) {
            MatrixCursor c = new MatrixCursor(new String[]{column});
            c.addRow(new Object[]{value});
            return c;
        }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * searchByName opens the detail screen, and idling lets that fragment transaction run before
     * its view is read.
     */
    private View detail(String name) {
        activity.searchByName(name);
        idle();
        return content().getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void assertColour(int colour, View view) {
        // Compares the colour resource with the solid background colour of the page's container
        // view.
        assertEquals(activity.getResources().getColor(colour), ((ColorDrawable) view.findViewById(R.id.container_background).getBackground()).getColor());
    }

    /**
     * Returns false when no dialog is showing. Otherwise it checks that the dialog is the upgrade
     * one, dismisses it so the next call starts clean, and returns true.
     */
    private boolean upgradeDialogShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing()) return false;
        assertEquals(activity.getString(R.string.upgrade_title), shadowOf(dialog).getTitle());
        dialog.dismiss();
        idle();
        return true;
    }

    private static Intent contact(int id) {
        // A picked contact comes back as its content URI with the id appended; id 1 gives
        // Contacts.CONTENT_URI followed by /1.
        return new Intent().setData(ContentUris.withAppendedId(Contacts.CONTENT_URI, id));
    }

    @Test
    public void detailShowsTheNameMeaningSaintAndSpread() {
        View view = detail("Marco");
        assertTrue(content() instanceof NameDetailFragment);
        // The action bar title is the name in capitals.
        assertEquals("MARCO", title());
        assertEquals("MARCO", text(view, R.id.nameTitle));
        assertTrue(text(view, R.id.meaningText).startsWith("Dal latino Marcus, legato a Marte"));
        // The expected text puts the saint's bold line, the info and the date on separate lines,
        // matching the br tags that SaintBase.toString writes.
        assertEquals("San Marco\nEvangelista\n25 aprile", text(view, R.id.nameDayText));
        assertEquals("Vedi altri Santi e Beati di nome Marco", text(view, R.id.nameDayOthers));
        assertEquals(View.VISIBLE, view.findViewById(R.id.nameDayOthers).getVisibility());
        assertEquals("In Italia ci sono circa 420000 persone di nome Marco", text(view, R.id.spreadText));
        assertEquals("Visualizza la mappa del nome Marco", text(view, R.id.spreadMap));
        assertColour(R.color.male, view);
    }

    @Test
    public void detailColoursByGenderAndHidesWhatTheNameLacks() {
        View tiziana = detail("Tiziana");
        assertColour(R.color.female, tiziana);
        // San Tiziano has only the plain date pair, no official one
        assertTrue(text(tiziana, R.id.nameDayText).endsWith("3 marzo"));

        View celeste = detail("Celeste");
        assertColour(R.color.unisex, celeste);
        // Celeste has no spread section: its title, text and map link are all GONE.
        for (int id : new int[]{R.id.spreadTitle, R.id.spreadText, R.id.spreadMap})
            assertEquals(View.GONE, celeste.findViewById(id).getVisibility());
        assertTrue(menu().findItem(R.id.friend).isVisible());

        View gaia = detail("Gaia");
        assertEquals(activity.getString(R.string.no_saint), text(gaia, R.id.nameDayText));
        assertEquals(View.GONE, gaia.findViewById(R.id.nameDayOthers).getVisibility());
        // The friend item is visible for a name that has a saint and hidden for Gaia, which has
        // none.
        assertFalse(menu().findItem(R.id.friend).isVisible());
    }

    @Test
    public void shareSendsTheNameInSubjectAndText() {
        detail("Marco");
        Intent share = shared();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Significato del nome Marco", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text uses the name in lower case, while the subject keeps its capital.
        assertEquals("Scopri il significato del nome marco con l'app Significato dei nomi", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void favouriteAddsAndRemovesTheName() {
        detail("Anna");
        // Each tap toggles the favourite in the database, and the item's title switches between
        // the add and remove strings.
        clickMenu(R.id.favorite);
        assertEquals("Anna aggiunto ai preferiti", ShadowToast.getTextOfLatestToast());
        assertTrue(dao().isFavorite("Anna"));
        assertEquals(activity.getString(R.string.favorite_remove), menu().findItem(R.id.favorite).getTitle());
        clickMenu(R.id.favorite);
        assertEquals("Anna rimosso dai preferiti", ShadowToast.getTextOfLatestToast());
        assertFalse(dao().isFavorite("Anna"));
        assertEquals(activity.getString(R.string.favorite_add), menu().findItem(R.id.favorite).getTitle());
    }

    @Test
    public void friendShowsTheUpgradeDialogInTheFreeEdition() {
        detail("Marco");
        clickMenu(R.id.friend);
        assertTrue(upgradeDialogShown());
        // In the free edition the upgrade dialog appears instead, and no friend is saved.
        assertFalse(dao().hasFriend("Marco"));
    }

    @Test
    public void randomNamesArePagesOfFreeNamesThatSurviveRecreation() {
        activity.randomButtonClicked(null);
        idle();
        assertTrue(content() instanceof RandomNamesFragment);
        assertEquals(activity.getString(R.string.title_random), title());
        ((ViewPager) content().getView().findViewById(R.id.vpPager)).setCurrentItem(2, false);
        // Jumping to page 2 without smooth scrolling, then idling, lets the pager create that page
        // and its neighbours, which the loop below checks.
        idle();
        List<String> seen = pageTitles();
        for (Fragment page : content().getChildFragmentManager().getFragments()) {
            String name = ((RandomNameFragment) page).getName();
            // The name on each loaded page must pass dao().isIncluded and appear, in capitals,
            // among the first four titles.
            assertTrue(name, dao().isIncluded(name) && seen.contains(name.toUpperCase()));
        }
        // Recreation must give the same four titles, so the random names have to survive a
        // configuration change.
        controller.recreate();
        activity = controller.get();
        idle();
        assertEquals(seen, pageTitles());
        // A page past the listed names first lists the names before it
        ArrayList<String> names = new ArrayList<>();
        // names starts empty, so getPageTitle(2) must add three names to it before the assertion
        // can read index 2.
        CharSequence third = new RandomNamesPagerAdapter(activity, content().getChildFragmentManager(), names).getPageTitle(2);
        assertEquals(names.get(2).toUpperCase(), third);
    }

    private List<String> pageTitles() {
        ViewPager pager = content().getView().findViewById(R.id.vpPager);
        List<String> titles = new ArrayList<>();
        // Only four titles are read, enough to compare the pager before and after recreation.
        for (int i = 0; i < 4; i++)
            titles.add(pager.getAdapter().getPageTitle(i).toString());
        return titles;
    }

    @Test
    public void contactPickOpensTheContactsNameDetail() {
        // Registered under the contacts authority so the activity's contact queries reach
        // ContactsProvider.
        Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
        clickMenu(R.id.contact);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(Contacts.CONTENT_URI, pick.intent.getData());
        // Request code 0 is the one the result calls below pass to onActivityResult.
        assertEquals(0, pick.requestCode);
        // Contact 1 resolves to Marco, so the detail opens with that title.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, contact(1));
        idle();
        assertTrue(content() instanceof NameDetailFragment);
        assertEquals("MARCO", title());
    }

    @Test
    public void contactsWithoutAFreeNameGetTheFreeEditionsAnswer() {
        Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
        // A cancelled pick with no data must change nothing and must not throw.
        activity.onActivityResult(0, Activity.RESULT_CANCELED, null);
        activity.onActivityResult(0, Activity.RESULT_OK, contact(4));
        idle();
        // A contact with no structured-name row shows no upgrade dialog.
        assertFalse(upgradeDialogShown());
        activity.onActivityResult(0, Activity.RESULT_OK, contact(5));
        idle();
        // A name row without a given name gives the not-valid toast instead.
        assertEquals(activity.getString(R.string.error_name_not_valid), ShadowToast.getTextOfLatestToast());
        assertFalse(upgradeDialogShown());
        // Luca is not free, Zebedeo unknown: isUnlocked answers before the name is looked up
        for (int id = 2; id <= 3; id++) {
            activity.onActivityResult(0, Activity.RESULT_OK, contact(id));
            idle();
            assertTrue(upgradeDialogShown());
            // After the dialog, the home screen is still the content; no detail is opened.
            assertTrue(content() instanceof HomeFragment);
        }
    }

    @Test
    public void tappingALinkInTheMeaningOpensThatName() throws Exception {
        TextView meaning = detail("Marco").findViewById(R.id.meaningText);
        Spanned text = (Spanned) meaning.getText();
        URLSpan link = text.getSpans(0, text.length(), URLSpan.class)[0];
        // Robolectric's legacy text layout maps a touch only to a line's ends, so the link's URL goes
        // straight to the listener that LinkMovementHandler hands a tapped link to
        Field listener = LinkMovementHandler.class.getDeclaredField("handler");
        listener.setAccessible(true);
        UriHandler handler = (UriHandler) listener.get(meaning.getMovementMethod());
        handler.handleUri(link.getURL());
        idle();
        // The first link in Marco's meaning leads to Marcello, which becomes both the content and
        // the title.
        assertEquals("Marcello", ((NameDetailFragment) content()).getName());
        assertEquals("MARCELLO", title());
        // A link that holds no encoded name, web page or mail address, is passed over
        handler.handleUri("https://www.treccani.it/");
        handler.handleUri("mailto:info@example.it");
        idle();
        assertEquals("Marcello", ((NameDetailFragment) content()).getName());
    }
}
