/*
 * Robolectric tests of the about screen, the ads and screen tracking, read through what the app
 * writes to the log under the Ads and Tracking tags. Each test starts from the MainActivity set up
 * by AppTestBase. It drives the app through drawer taps and button methods, then compares the
 * logged messages in order.
 */
package com.quabetix.significatodeinomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.quabetix.significatodeinomifree.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class AboutAdsTrackingTest extends AppTestBase {

    /**
     * Collects the message text of every log entry with the given tag, in the order the entries
     * were written.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            messages.add(item.msg);
        return messages;
    }

    @Test
    public void aboutShowsLinkedTextVersionAndCrossPromo() {
        // Drawer entry 4 is the about screen, as the page list in the tracking test also shows.
        clickDrawer(4);
        assertTrue(content() instanceof AboutFragment);
        assertEquals("Informazioni", title());
        TextView description = (TextView) activity.findViewById(R.id.description);
        assertTrue(((Spanned) description.getText()).getSpans(0, description.length(), URLSpan.class).length > 0);
        assertTrue(description.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals("Versione 1.1 (14936)", ((TextView) activity.findViewById(R.id.version)).getText().toString());
        // The click goes through DeliteButtonListener to the activity. The activity is expected to
        // start a view intent whose utm_source parameter is the app's package name.
        activity.findViewById(R.id.deliteButton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.quabetix.significatodeinomifree", intent.getData().getQueryParameter("utm_source"));
    }

    @Test
    public void bannerLoadsAndInterstitialShowsOnEveryTenthNavigation() {
        assertTrue(activity.findViewById(R.id.adView) != null);
        // Right after start-up, the banner and the first interstitial have both loaded and nothing
        // else has been logged.
        assertEquals(List.of("banner loaded", "interstitial loaded"), logs("Ads"));
        // Nine navigations add no ad entry. The tenth shows the interstitial and loads the next
        // one, giving entries 2 and 3.
        for (int i = 0; i < 9; i++)
            clickDrawer(1);
        assertEquals(2, logs("Ads").size());
        clickDrawer(1);
        assertEquals(List.of("interstitial shown", "interstitial loaded"), logs("Ads").subList(2, 4));
    }

    @Test
    public void screensAndHomeButtonsAreTrackedWithTheirParameters() {
        String[] drawerPages = { "home", "cerca", "preferiti", "amici", "about" };
        for (int i = 0; i < drawerPages.length; i++)
            clickDrawer(i);
        clickDrawer(0);
        activity.namesButtonClicked(null);
        activity.mapsButtonClicked(null);
        activity.randomButtonClicked(null);
        activity.saintOfTheDayButtonClicked(null);
        // Pausing and stopping the activity is what writes the final stop entry checked below.
        controller.pause().stop();
        List<String> pages = new ArrayList<>();
        for (String message : logs("Tracking")) {
            if (message.startsWith("page ")) {
                assertTrue(message, message.contains("cg1=AGGREGATO MOBILE") && message.contains("CRU=PORTAL ADV DONNE"));
                // Takes the text between "page " and the next space, which is the tracked page
                // name.
                pages.add(message.substring(5, message.indexOf(' ', 5)));
            }
        }
        assertEquals(List.of("app.android.quabetix.home", "app.android.quabetix.cerca", "app.android.quabetix.preferiti",
                "app.android.quabetix.amici", "app.android.quabetix.about", "app.android.quabetix.home",
                "app.android.quabetix.significato_dei_nomi", "app.android.quabetix.mappe_dei_nomi",
                "app.android.quabetix.trova_un_nome_a_caso", "app.android.quabetix.santo_del_giorno"), pages);
        List<String> lifecycle = logs("Tracking");
        assertEquals("start MainActivity", lifecycle.get(0));
        assertEquals("stop MainActivity", lifecycle.get(lifecycle.size() - 1));
    }
}
