/*
 * Robolectric tests for the favourites and friends drawer screens. Helpers open a drawer entry and
 * return its list, read one TextView per row into a pipe-joined string, and drive taps, long
 * presses and action-mode menu items, each followed by idle(). The favourites test seeds names
 * through dao(), checks their numbering and that a tap opens the pager on the tapped index, then
 * deletes and reorders rows through the action mode. The friends test stores friends with their
 * alarms as befriend does, edits one date through the picker and checks the new alarm, row and
 * toast. It then deletes every friend and checks that both the alarms and the records are gone.
 */
package com.quabetix.significatodeinomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.ActionMode;
import android.widget.ListView;
import android.widget.TextView;

import com.quabetix.significatodeinomi.model.MonthDay;
import com.quabetix.significatodeinomifree.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FavoritesFriendsTest extends AppTestBase {

    /**
     * Drawer position 2 opens favourites and 3 opens friends; the cast assumes the opened content
     * is a ListFragment, so a position that opens any other screen throws ClassCastException.
     */
    private ListView openDrawerItem(int position) {
        clickDrawer(position);
        return ((ListFragment) content()).getListView();
    }

    private static String rows(ListView list, int id) {
        String s = "";
        // Joins each row's text with '|' and no leading separator, so three rows give "A|B|C" and
        // an empty list gives an empty string; getView with a null convertView inflates a fresh
        // row each time, so the text comes from the adapter, not from rows laid out on screen.
        for (int i = 0; i < list.getCount(); i++)
            s += (i > 0 ? "|" : "") + ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText();
        return s;
    }

    private void tap(ListView list, int position) {
        // A null view is passed, so only the position and the item id reach the list's click
        // listener.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        idle();
    }

    private ActionMode longPress(ListView list, int position) {
        // Calls the long-click listener directly instead of simulating a touch; the returned mode
        // is the activity's actionMode field read after idle(), so it is null if no mode started.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, list.getItemIdAtPosition(position));
        idle();
        return activity.actionMode;
    }

    private void clickAction(ActionMode mode, int id) {
        // Flag 0 runs the menu item's action as if the user chose it, which reaches the mode's
        // callback.
        mode.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private int pagerItem() {
        return ((ViewPager) content().getView().findViewById(R.id.vpPager)).getCurrentItem();
    }

    /** As DrawerActivity.addFriendNameday does behind the free edition's upgrade gate. */
    private void befriend(String name, int day, int month) {
        // The same Calendar from nextNamedayDate is both stored and scheduled, so the friend's
        // saved day and the alarm time always agree.
        Calendar date = NamedayReceiver.nextNamedayDate(new MonthDay(day, month));
        dao().addFriend(name, date);
        NamedayReceiver.scheduleNameday(activity, name, date);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    }

    private Long alarmOf(String name) {
        // Returns the trigger time of the first alarm whose saved intent carries EXTRA_NAME equal
        // to name, or null if none does; name must be non-null because equals is called on it.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms())
            if (name.equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("EXTRA_NAME")))
                return alarm.triggerAtTime;
        return null;
    }

    @Test
    public void favouritesAreNumberedOpenOnTapAndAreDeletedOrMovedInTheActionMode() {
        for (String name : new String[] { "Marco", "Anna", "Gianni", "Giulia", "Giovanni" })
            dao().addFavorite(name);
        ListView list = openDrawerItem(2);
        assertEquals("Preferiti", title());
        // Rows keep insertion order, show names upper-cased and number them from 1.
        assertEquals("MARCO|ANNA|GIANNI|GIULIA|GIOVANNI", rows(list, R.id.name));
        assertEquals("1|2|3|4|5", rows(list, R.id.position));
        tap(list, 1);
        assertTrue(content() instanceof FavoritesPagerFragment);
        // Tapping row 1 opens the pager on page 1, so the list index and the page index coincide.
        assertEquals(1, pagerItem());

        // The list is fetched again because the tap replaced the content.
        list = openDrawerItem(2);
        ActionMode mode = longPress(list, 3);
        // While the mode is active, a tap adds row 4 to the selection instead of opening it,
        // giving two selected rows.
        tap(list, 4);
        assertEquals("2 di 5 selezionati", mode.getTitle());
        // The move actions are hidden when more than one row is selected.
        assertNull(mode.getMenu().findItem(R.id.move_up));
        assertNull(mode.getMenu().findItem(R.id.move_down));
        clickAction(mode, R.id.discard);
        assertNull(activity.actionMode);
        assertEquals("MARCO|ANNA|GIANNI", rows(list, R.id.name));

        mode = longPress(list, 0);
        assertEquals("1 di 3 selezionati", mode.getTitle());
        // Two moves down take MARCO from first to last: MARCO|ANNA|GIANNI becomes
        // ANNA|MARCO|GIANNI and then ANNA|GIANNI|MARCO, and the mode stays open between the
        // actions.
        clickAction(mode, R.id.move_down);
        clickAction(mode, R.id.move_down);
        assertEquals("ANNA|GIANNI|MARCO", rows(list, R.id.name));
        clickAction(mode, R.id.move_up);
        assertEquals("ANNA|MARCO|GIANNI", rows(list, R.id.name));
        // Reopening the screen shows the new order, so the move is stored and not only held by the
        // adapter.
        assertEquals("ANNA|MARCO|GIANNI", rows(openDrawerItem(2), R.id.name));
    }

    @Test
    public void friendsShowTheirDayOpenOnTapAndAreEditedOrDeletedInTheActionMode() {
        befriend("Marco", 25, 4);
        befriend("Anna", 26, 7);
        ListView list = openDrawerItem(3);
        assertEquals("Amici", title());
        // Rows are not in insertion order: Anna, added second, is listed first.
        assertEquals("ANNA|MARCO", rows(list, R.id.name));
        // Each row shows the day and the Italian month name, with no year.
        assertEquals("26 luglio|25 aprile", rows(list, R.id.nameday));
        tap(list, 1);
        assertTrue(content() instanceof FriendsPagerFragment);
        assertEquals(1, pagerItem());

        list = openDrawerItem(3);
        ActionMode mode = longPress(list, 1);
        assertEquals("1 di 2 selezionati", mode.getTitle());
        // Edit is offered for a single selection and opens a picker preset to the stored day;
        // April is 3 because Calendar months are zero-based.
        clickAction(mode, R.id.edit);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(25, picker.getDatePicker().getDayOfMonth());
        assertEquals(Calendar.APRIL, picker.getDatePicker().getMonth());
        // Tomorrow is picked so the new date lies ahead; across a year end its alarm falls in the
        // next year, which is why tomorrow's own YEAR is passed below.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The expected alarm is 9:00 on tomorrow's day and month, in tomorrow's year.
        Calendar alarm = NamedayAlarmTest.nineOClock(tomorrow.get(Calendar.YEAR), tomorrow);
        assertEquals(Long.valueOf(alarm.getTimeInMillis()), alarmOf("Marco"));
        // MonthDay takes a 1-based month, hence the +1 on Calendar's zero-based MONTH; index 1
        // assumes Marco's row is still second after the edit.
        assertEquals(new MonthDay(tomorrow.get(Calendar.DAY_OF_MONTH), tomorrow.get(Calendar.MONTH) + 1).toString(), rows(list, R.id.nameday).split("\\|")[1]);
        // The toast shows the alarm time with the full month name, the year and the 24-hour time,
        // formatted in the default locale.
        assertEquals("Promemoria impostato per il " + new SimpleDateFormat("d MMMM yyyy 'alle' H:mm").format(alarm.getTime()), ShadowToast.getTextOfLatestToast());

        // Tapping row 0 adds Anna to the selection, and with two rows selected the edit action is
        // hidden.
        tap(list, 0);
        assertNull(mode.getMenu().findItem(R.id.edit));
        clickAction(mode, R.id.discard);
        // Discarding both friends empties the list, cancels every alarm and removes Marco's
        // record.
        assertEquals(0, list.getCount());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertFalse(dao().hasFriend("Marco"));
    }
}
