/*
 * Posts the same daily bonus notification as NotificationService, but as a WorkManager Worker run
 * through doWork. The notification opens MainSplashScreen when tapped. Its icon and title come
 * from the paid or free variant flag, and on API 26 and later it is built on a channel. doWork
 * runs on a WorkManager background thread and always reports success once the notification has
 * been posted.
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
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.splashscreen.MainSplashScreen;
import com.zenrarel.SlotMachine.util.Utils;

public class ScheduleNotificationUsingWorkManager extends Worker {
    /**
     * Kept from the constructor so that doWork can reach system services, resources and the
     * pending-intent factory.
     */
    private Context context;

    private static final int JOB_ID = 100;
    /**
     * Same value as in NotificationService, so a post from either path replaces the other's
     * notification instead of adding a second one.
     */
    private static final int NOTIFICATION_ID = 1;

    public ScheduleNotificationUsingWorkManager(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        this.context = appContext;
    }

    /**
     * WorkManager calls this synchronously on a background thread, and the returned Result tells
     * it the work has finished.
     */
    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(context, MainSplashScreen.class);
        // Uses the same request code, target and FLAG_UPDATE_CURRENT as NotificationService, so
        // the two paths resolve to one matching PendingIntent that gets updated rather than
        // duplicated.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 8001, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        int appIconResource;
        // The pro flag is read twice, once for the icon and once for the app name, so both come
        // from the same variant.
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
        // Channels exist only from API 26 (O), and a notification posted there without one is not
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "Channel_ID";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "alarm",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(" ");
            // Re-creating an existing channel id only updates it, so running this on every doWork
            // call is harmless.
            mNotificationManager.createNotificationChannel(channel);
            notification = new Notification.Builder(context, CHANNEL_ID)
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
            // The compat builder without a channel id is for pre-O devices, where channels do not
            // exist.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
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
        // Posting under the fixed id replaces any notification still showing from an earlier run.
        mNotificationManager.notify(NOTIFICATION_ID, notification);
        Log.d("Notification", "Notification posted for Daily Bonus Notification");

        // Success is returned unconditionally, so WorkManager never retries this work.
        return ListenableWorker.Result.success();
    }
}
