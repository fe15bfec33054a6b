package com.zenrarel.SlotMachine.notification;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * This broadcast receiver gets triggered by
 * 1) Repeating alarm which is set to trigger Daily bonus notification
 */
public class NotificationReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The action must match the one set on the alarm intent in BootReceiver; other actions do
        // nothing here.
        if (action.equals("Daily_Bonus")) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
            Log.d("Notification", "NotificationReceiver Hit for Alarm at: "+calendar.getTime());
            //This handles both cases behind the scene depending on the OS version
            Intent notificationServiceIntent = new Intent(context, NotificationService.class);
            // The notification is built in a JobIntentService rather than here, since a receiver
            // only has a short time to finish onReceive.
            NotificationService.enqueueWork(context, notificationServiceIntent);
        }
    }
}
