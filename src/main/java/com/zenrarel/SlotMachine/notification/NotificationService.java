/*
 * Posts the daily bonus notification as background work for a JobIntentService.
 * NotificationReceiver calls the static enqueueWork, which passes the intent to JobIntentService
 * with a fixed job id. onHandleWork then builds a notification whose tap opens MainSplashScreen,
 * with icon and title picked by the pro flag. It posts under a fixed id, and the service stops
 * once the method returns.
 */
package com.zenrarel.SlotMachine.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.splashscreen.MainSplashScreen;
import com.zenrarel.SlotMachine.util.Utils;

/**
 * This service class is a JobIntentService that posts the daily bonus notification
 * and stops once the task is executed
 */
public class NotificationService extends JobIntentService {

    /**
     * JobIntentService needs every piece of work enqueued for this class to use the same job id,
     * so this value must not change between calls.
     */
    private static final int JOB_ID = 100;
    /**
     * A fixed id means each new daily bonus post replaces the earlier one instead of stacking. The
     * WorkManager worker uses the same value, so its post and this one also replace each other.
     */
    private static final int NOTIFICATION_ID = 1;

    /**
     * Entry point used by NotificationReceiver, which hands over an intent that carries no extras.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, NotificationService.class, JOB_ID, work);
    }

    /**
     * Runs on a background thread, so decoding the icon bitmap here does not block the UI.
     */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        final Context context = getApplicationContext();
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The request code 8001 matches the alarm intent in BootReceiver. No clash follows,
        // because that one is a broadcast PendingIntent and this one is an activity PendingIntent.
        PendingIntent contentIntent = PendingIntent
                .getActivity(context, 8001, new Intent(context, MainSplashScreen.class),
                        PendingIntent.FLAG_UPDATE_CURRENT);

        int appIconResource;
        // Utils.getisPro() is read once for the icon and again for the name, so both choices come
        // from the same paid or free variant.
        if (Utils.getisPro()) {
            appIconResource = R.drawable.app_icon_paid;
        } else {
            appIconResource = R.drawable.app_icon_free;
        }
        String appName;
        if (Utils.getisPro()) {
            appName = context.getString(R.string.app_name_paid);
        } else {
            appName = context.getString(R.string.app_name_free);
        }
        Notification notification;
        // From API 26 (O) a notification shows only if it has a channel, so this branch creates
        // one and builds with its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "Channel_ID";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "alarm",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(" ");
            // Creating a channel whose id already exists updates it rather than adding another, so
            // this call can run on every job.
            mNotificationManager.createNotificationChannel(channel);
            notification = new Notification.Builder(this, CHANNEL_ID)
                    .setContentIntent(contentIntent)
                    .setSmallIcon(appIconResource)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), appIconResource))
                    .setContentTitle(appName)
                    .setContentText(context.getResources().getString(
                            R.string.notification_daily_bonus_text))
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .build();
        } else {
            // Below O there are no channels, so the compat builder is used without a channel id.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentIntent(contentIntent)
                    .setSmallIcon(appIconResource)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), appIconResource))
                    .setContentTitle(appName)
                    .setContentText(context.getResources().getString(
                            R.string.notification_daily_bonus_text))
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);
            notification = notificationBuilder.build();
        }
        mNotificationManager.notify(NOTIFICATION_ID, notification);
        Log.d("Notification", "Notification posted for Daily Bonus Notification");
    }
}
