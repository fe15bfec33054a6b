package com.zenrarel.SlotMachine.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenrarel.SlotMachine.util.UserProfile;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * This broadcast receiver is triggered after a device boot and schedules the repeating
 * alarm again, so that the daily bonus notification keeps being posted every day.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only the boot broadcast reschedules, because alarms registered with AlarmManager do not
        // survive a reboot. Any other action reaching this receiver is ignored.
        if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            scheduleDismissedAlarms(context);
        }
    }

    private void scheduleDismissedAlarms(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent alarmIntent = new Intent(context, NotificationReceiver.class);
        alarmIntent.setAction("Daily_Bonus");
        // The same target, the "Daily_Bonus" action and request code 8001 identify one
        // PendingIntent. FLAG_UPDATE_CURRENT reuses that PendingIntent instead of creating another
        // one.
        PendingIntent pendingAlarmIntent = PendingIntent.getBroadcast(context, 8001, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Cancelling first drops any alarm already registered under this PendingIntent, so the
        // repeat is never registered twice.
        alarmManager.cancel(pendingAlarmIntent);

        // Next 00:05 GMT, moved to tomorrow if that time has already passed today
        Calendar calendar = Calendar.getInstance();
        // Only hour and minute are set, so seconds and milliseconds keep their current values. For
        // example, at 14:00 GMT the 00:05 slot today has passed, so the first trigger moves to
        // 00:05 GMT tomorrow.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 5);
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        if (currentCalendar.after(calendar)) {
            calendar.add(Calendar.DATE, 1);
        }

        // RTC_WAKEUP wakes the device. Because the repeat is inexact, the system may shift each
        // daily delivery to batch it with other alarms.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingAlarmIntent);
        // Records that the daily alarm is scheduled.
        UserProfile.setIsDailyBonusNotificationAlarmTriggered(true);
        Log.d("Notification", "Notification Alarm Set at "+calendar.getTime());
    }
}
