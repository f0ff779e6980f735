/*
 * Robolectric tests of the saint-of-the-day screen, the nameday results it opens, the share
 * intents and the names map. Helpers find views in the current content, read a TextView's text
 * only while it is visible, type into the name field and send editor actions. Others set the date
 * picker and press the date icon, and pop the back stack at once. Expected saints, descriptions
 * and dates come from the bundled data. Titles and subtitles are upper-cased, and the shared texts
 * are built from the date or the name.
 */
package com.quabetix.significatodeinomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.quabetix.significatodeinomifree.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SaintsTest extends AppTestBase {
    /**
     * The map page is this base plus the name: a typed name is added upper-cased, and a name from
     * the detail link is added as written.
     */
    private static final String MAP = "http://names-map.example/mappa-nomi/";
    /**
     * The saints of 22 May in list order, separated by blank lines, each name followed by its
     * description.
     */
    private static final String MAY_22 = "Santa Giulia\nvergine e martire\n\nSanta Rita da Cascia\nreligiosa";

    private View view(int id) {
        return content().getView().findViewById(id);
    }

    /** The text of a view, or null while it is hidden. */
    private String text(int id) {
        TextView view = (TextView) view(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    private EditText field() {
        return (EditText) view(R.id.nameEditText);
    }

    private void type(String name) {
        field().setText(name);
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private void key(int action) {
        field().onEditorAction(action);
        idle();
    }

    private void openSaintOfTheDay() {
        activity.saintOfTheDayButtonClicked(null);
        idle();
    }

    /**
     * The month here is 1-based and is turned into the picker's zero-based month; the fixed year
     * does not matter because the picker hides its year field.
     */
    private void showDate(int day, int month) {
        ((DatePicker) view(R.id.datePicker)).updateDate(2024, month - 1, day);
        click(R.id.dateImageView);
    }

    private void back() {
        // popBackStackImmediate runs the pop at once, so the previous screen is current when it
        // returns.
        activity.getSupportFragmentManager().popBackStackImmediate();
        idle();
    }

    private CharSequence subtitle() {
        return activity.getSupportActionBar().getSubtitle();
    }

    private String mapUrl() {
        return shadowOf((WebView) content().getView()).getLastLoadedUrl();
    }

    @Test
    public void saintOfTheDayListsTheSaintsOfThePickedDate() {
        openSaintOfTheDay();
        assertTrue(content() instanceof SaintOfTheDayFragment);
        // The year field is looked up by the framework's own id and must be GONE, so only the day
        // and month are chosen.
        View year = view(R.id.datePicker).findViewById(Resources.getSystem().getIdentifier("year", "id", "android"));
        assertEquals(View.GONE, year.getVisibility());

        showDate(25, 4);
        assertTrue(content() instanceof NamedayFragment);
        assertEquals("SANTO DEL GIORNO", title());
        assertEquals("25 APRILE", subtitle());
        // Traditional saints and other saints go to separate views.
        assertEquals("San Marco\nEvangelista\n\nSan Pietro di San Giuseppe Betancur\nreligioso\n\nBeato Roberto Anderton\nsacerdote e martire", text(R.id.traditionalText));
        assertEquals("Santa Franca Visalta\nbadessa", text(R.id.othersText));
    }

    @Test
    public void dateListsAreSortedAndADateWithoutSaintsSaysSo() {
        openSaintOfTheDay();
        showDate(22, 5);
        assertEquals(MAY_22, text(R.id.traditionalText));
        assertNull(text(R.id.othersText));

        // Opening another nameday and coming back must restore this date's subtitle and list, not
        // Anna's.
        activity.showNameDays("Anna");
        idle();
        back();
        assertEquals("22 MAGGIO", subtitle());
        assertEquals(MAY_22, text(R.id.traditionalText));

        // A second pop returns to the picker screen, which has no subtitle.
        back();
        assertTrue(content() instanceof SaintOfTheDayFragment);
        assertNull(subtitle());
        // 2 January has no saints, so the no-saint text replaces the list and both section titles
        // are hidden.
        showDate(2, 1);
        assertEquals(activity.getString(R.string.no_saint), text(R.id.traditionalText));
        assertNull(text(R.id.traditionalTitle));
        assertNull(text(R.id.othersTitle));
    }

    @Test
    public void saintOfTheDayFindsTheSaintsOfATypedName() {
        openSaintOfTheDay();
        type("marco");
        // The keyboard's search action runs the same search as the icon, and the typed lower-case
        // name is shown upper-cased.
        key(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(content() instanceof NamedayFragment);
        assertEquals("ONOMASTICO DEL NOME", title());
        assertEquals("MARCO", subtitle());
        // Name results list each saint with the date on a third line.
        assertEquals("Beato Marco d'Aviano\nsacerdote cappuccino\n13 agosto", text(R.id.othersText));

        back();
        type("");
        // An empty name gives the invalid-name toast and an unknown one gives the not-found toast;
        // neither leaves the picker screen.
        click(R.id.nameImageView);
        assertEquals(activity.getString(R.string.error_nameday_not_valid), ShadowToast.getTextOfLatestToast());
        type("zorro");
        click(R.id.nameImageView);
        assertEquals(activity.getString(R.string.error_nameday_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(content() instanceof SaintOfTheDayFragment);

        // Santa Speranza has no date at all: she is left out and nothing else is found
        type("speranza");
        click(R.id.nameImageView);
        assertEquals("SPERANZA", subtitle());
        assertEquals(activity.getString(R.string.no_saint), text(R.id.traditionalText));
        assertNull(text(R.id.othersTitle));
    }

    @Test
    public void otherSaintsOfANameOrElseItsOwnNameday() {
        // searchByName opens the name's detail screen, and its nameDayOthers link opens the
        // nameday results for that name.
        activity.searchByName("Marco");
        idle();
        click(R.id.nameDayOthers);
        assertTrue(content() instanceof NamedayFragment);
        assertEquals("ONOMASTICO DEL NOME", title());
        assertEquals("MARCO", subtitle());
        assertEquals("San Marco\nEvangelista\n25 aprile\n\nSan Marco\npapa\n7 ottobre", text(R.id.traditionalText));
        assertEquals("Beato Marco d'Aviano\nsacerdote cappuccino\n13 agosto", text(R.id.othersText));

        activity.searchByName("Tiziana");
        idle();
        click(R.id.nameDayOthers);
        assertEquals("TIZIANA", subtitle());
        // Tiziana has no traditional saint, so that section is hidden and San Tiziano appears
        // among the others.
        assertNull(text(R.id.traditionalText));
        assertEquals("San Tiziano\nvescovo di Brescia\n3 marzo", text(R.id.othersText));
    }

    @Test
    public void shareGivesTheDateOrTheName() {
        openSaintOfTheDay();
        showDate(25, 4);
        // The share subject and text follow the shown screen: the date for a day, the name for a
        // nameday.
        assertEquals("Santi del 25 aprile", shared().getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Scopri i santi del 25 aprile con l'app Significato dei nomi", shared().getStringExtra(Intent.EXTRA_TEXT));

        activity.showNameDays("Marco");
        idle();
        assertEquals("Onomastico di Marco", shared().getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Scopri quando si festeggia l'onomastico di Marco con l'app Significato dei nomi", shared().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void namesMapShowsThePageOfATypedName() {
        activity.mapsButtonClicked(null);
        idle();
        assertTrue(content() instanceof SearchFragment);
        assertEquals("Mappa dei nomi", title());

        type("marco");
        // The search action loads the map page for the upper-cased name and uses that name as the
        // subtitle and in the share texts.
        key(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(content() instanceof MapsFragment);
        assertEquals(MAP + "MARCO", mapUrl());
        assertEquals("MARCO", subtitle());
        assertEquals("Mappa del nome MARCO", shared().getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Scopri dove è diffuso in Italia il nome MARCO con l'app Significato dei nomi", shared().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mapSearchIgnoresAnEmptyNameAndOtherKeys() {
        activity.mapsButtonClicked(null);
        idle();
        type("");
        // An empty name is ignored by both the search key and the icon, and the DONE key with a
        // name is ignored too; no screen opens and no toast shows.
        key(EditorInfo.IME_ACTION_SEARCH);
        click(R.id.searchImageView);
        type("anna");
        key(EditorInfo.IME_ACTION_DONE);
        assertTrue(content() instanceof SearchFragment);
        assertEquals(0, ShadowToast.shownToastCount());

        click(R.id.searchImageView);
        // The icon then searches the typed name.
        assertEquals(MAP + "ANNA", mapUrl());
        back();
        // Popping the map returns to the search screen and clears the subtitle.
        assertNull(subtitle());
    }

    @Test
    public void detailMapLinkOpensTheMapOfTheName() {
        activity.searchByName("Marco");
        idle();
        click(R.id.spreadMap);
        assertTrue(content() instanceof MapsFragment);
        // The detail link keeps the name's own case in the page address.
        assertEquals(MAP + "Marco", mapUrl());
    }
}
