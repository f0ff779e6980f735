/*
 * Robolectric tests of NamedayReceiver. One test schedules Marco's nameday, fires the alarm
 * through the shadow AlarmManager and checks the posted notification and the intent it opens. The
 * other checks nextNamedayDate against times built by nineOClock for tomorrow, yesterday and
 * today. FavoritesFriendsTest also uses nineOClock to compute the alarm times it expects.
 */
package com.quabetix.significatodeinomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.quabetix.significatodeinomi.model.MonthDay;
import com.quabetix.significatodeinomifree.R;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

public class NamedayAlarmTest extends AppTestBase {

    /**
     * Builds 9:00:00.000 on the given day's month and day in the given year; clear() zeroes the
     * seconds and milliseconds that getInstance would carry, so the result compares exactly with
     * millisecond times.
     */
    static Calendar nineOClock(int year, Calendar day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 9, 0);
        return c;
    }

    @Test
    public void theNamedayAlarmPostsANotificationThatOpensTheName() {
        NamedayReceiver.scheduleNameday(activity, "Marco", NamedayReceiver.nextNamedayDate(new MonthDay(25, 4)));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        // Firing the next scheduled alarm delivers its PendingIntent, and idle() lets the receiver
        // post the notification before the manager is read.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        idle();
        Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Significato dei nomi", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Onomastico di Marco", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_notification, notification.getSmallIcon().getResId());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // The content intent must target MainActivity and carry the name, so tapping the
        // notification opens that name.
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Marco", open.getStringExtra("EXTRA_NAME"));
    }

    @Test
    public void nextNamedayDateIsTheNextNineOClockOfTheDay() {
        Calendar now = Calendar.getInstance();
        Calendar tomorrow = (Calendar) now.clone();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // A day still ahead keeps its own year at 9:00; tomorrow's YEAR covers the case where
        // tomorrow falls in a new year.
        assertEquals(nineOClock(tomorrow.get(Calendar.YEAR), tomorrow).getTime(), NamedayReceiver.nextNamedayDate(tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH)).getTime());
        // A day already past rolls over to the next year, so yesterday's date gets one year added
        // at 9:00.
        assertEquals(nineOClock(yesterday.get(Calendar.YEAR) + 1, yesterday).getTime(), NamedayReceiver.nextNamedayDate(yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH)).getTime());
        // Today is 9:00 before that hour and the current moment after it.
        long today = NamedayReceiver.nextNamedayDate(now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).getTimeInMillis();
        long nine = nineOClock(now.get(Calendar.YEAR), now).getTimeInMillis();
        // now was read before the call, so the returned time can only be equal or later; the 5000
        // ms window bounds the delay between the two reads.
        if (now.getTimeInMillis() < nine)
            assertEquals(nine, today);
        else
            assertTrue(today >= now.getTimeInMillis() && today < now.getTimeInMillis() + 5000);
    }
}
