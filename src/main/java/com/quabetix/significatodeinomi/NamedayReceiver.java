/*
 * Schedules, cancels and delivers name-day reminders. nextNamedayDate works out the next 9:00 on a
 * given day. scheduleNameday sets a one-shot alarm that broadcasts back to this receiver with the
 * name as an extra, and cancelNameday rebuilds the same PendingIntent to remove it. When the alarm
 * fires, onReceive posts a notification that opens MainActivity for that name. The name's hashCode
 * serves as the alarm request code and the notification id, which ties each name to its own alarm
 * and its own notification.
 */
package com.quabetix.significatodeinomi;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.quabetix.significatodeinomi.model.MonthDay;

import java.util.Calendar;

public class NamedayReceiver extends BroadcastReceiver {
    private static final String TAG = NamedayReceiver.class.getSimpleName();

    // Next occurrence of the given day at 9:00; today's date counts as now when 9:00 has passed
    public static Calendar nextNamedayDate(int month, int dayOfMonth) {
        Calendar target = Calendar.getInstance();
        int year = target.get(Calendar.YEAR);
        // clear() zeroes seconds and milliseconds, so the target is exactly 9:00:00.000 and not
        // 9:00 plus the current seconds.
        target.clear();
        target.set(year, month, dayOfMonth, 9, 0);
        Calendar now = Calendar.getInstance();
        // For 10 May: at 8:00 on 10 May the result is today at 9:00. At 15:00 that day it is now,
        // so the alarm fires at once. From 20 May it becomes 10 May 9:00 next year.
        if (target.compareTo(now) < 0) {
            if (isSameDay(now, target)) {
                target = now;
            } else {
                target.set(year + 1, month, dayOfMonth, 9, 0);
            }
        }
        return target;
    }

    public static Calendar nextNamedayDate(MonthDay monthDay) {
        int dayOfMonth = monthDay.getDay();
        int month = monthDay.getMonth();
        // MonthDay months are 1-based but Calendar months are 0-based, so 5 (May) becomes Calendar
        // 4.
        return nextNamedayDate(month - 1, dayOfMonth);
    }

    public static void cancelNameday(Context context, String name) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, NamedayReceiver.class);
        intent.putExtra("EXTRA_NAME", name);
        // The intent, extra and request code match scheduleNameday's, so this resolves to the same
        // PendingIntent and cancel removes that name's alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, name.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
        Log.d(TAG, "Unscheduled nameday " + name);
    }

    public static void scheduleNameday(Context context, String name, Calendar datetime) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, NamedayReceiver.class);
        intent.putExtra("EXTRA_NAME", name);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, name.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC does not wake a sleeping device, so the alarm is delivered when the device next
        // wakes.
        alarmManager.set(AlarmManager.RTC, datetime.getTimeInMillis(), pendingIntent);
        Log.d(TAG, "Scheduled nameday " + name + " at " + datetime.getTime().toString());
    }

    private static boolean isSameDay(Calendar date1, Calendar date2) {
        return date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR) &&
                date1.get(Calendar.DAY_OF_YEAR) == date2.get(Calendar.DAY_OF_YEAR);
    }

    private void showNotification(Context context, String name) {
        // Looked up by name at run time instead of through R.
        int iconId = context.getResources().getIdentifier("ic_notification", "drawable", context.getPackageName());

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("EXTRA_NAME", name);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity at the top of the stack
        // instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // One request code per name, so each notification opens its own name
        PendingIntent pendingIntent = PendingIntent.getActivity(context, name.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(iconId)
                .setContentTitle(context.getString(context.getApplicationInfo().labelRes))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentText("Onomastico di " + name)
                .setContentIntent(pendingIntent);
        // The id is per name, so a second reminder for the same name replaces the first instead of
        // adding another.
        manager.notify(name.hashCode(), builder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String name = intent.getStringExtra("EXTRA_NAME");
        Log.d(TAG, "onReceive(" + name + ")");
        showNotification(context, name);
    }
}
