/*
 * Follows the daily-bonus reminder from end to end. A boot broadcast must leave one repeating
 * alarm, and that alarm's saved intent is handed on to its receiver. The receiver must queue one
 * job, and running the service's work must post the bonus text. Each stage feeds on the one
 * before, so a failure shows at the first stage that went wrong.
 */
package com.zenrarel.SlotMachine.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.zenrarel.SlotMachine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class DailyBonusNotificationTest {

    @Test
    public void bootSchedulesTheDailyAlarmWhoseReceiverPostsTheBonusNotification() {
        Application app = RuntimeEnvironment.getApplication();
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The shadow only records the alarm and never fires it, so the test itself passes the
        // saved intent on below.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotificationReceiver.class.getName(), fired.getComponent().getClassName());

        new NotificationReceiver().onReceive(app, fired);
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(1, jobs.getAllPendingJobs().size());

        // The service is built through Robolectric so it has a context. onHandleWork is then
        // called directly, not through the job queued above.
        Robolectric.buildService(NotificationService.class).create().get().onHandleWork(new Intent());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) expects this fresh application to have posted no other notification first.
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.notification_daily_bonus_text), shadowOf(posted).getContentText());
    }
}
