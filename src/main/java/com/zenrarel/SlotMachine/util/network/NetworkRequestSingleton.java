/*
 * Serves as the app's Application object. It creates one Volley request queue, which
 * NetworkManager reaches through the static instance, initialises analytics and crash SDKs, and
 * tracks play time. onCreate sets the static instance and context first, so getmInstance and
 * getAppContext return null until it runs. Activity start and stop callbacks keep a count of
 * started activities. While that count is above zero, a runnable on a background HandlerThread
 * adds ten seconds of play time to the user profile every ten seconds and, after every five
 * minutes counted, grants 50 chips with a toast shown over the activity kept by
 * setmCurrentActivity.
 */
package com.zenrarel.SlotMachine.util.network;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.getextras.GetExtrasDataManager;
import com.zenrarel.SlotMachine.dialogmanager.powerups.PowerUpTimer;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.splashscreen.MainSplashScreen;
import com.zenrarel.SlotMachine.splashscreen.MainSplashScreenProviderInterface;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.common.Notch;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.fabric.sdk.android.Fabric;

public class NetworkRequestSingleton extends Application implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = NetworkRequestSingleton.class.getName();
    private static final int FIVE_SEC_TIME = 5000;
    private static NetworkRequestSingleton mInstance;
    private static Context mContext;
    private RequestQueue mRequestQueue;
    private Activity mCurrentActivity;
    private HandlerThread handlerThread;
    private Handler timeTrackingHandler;
    private static final int TEN_SEC_TIME = 10000;
    private Tracker mTracker;
    private MainSplashScreenProviderInterface mainSplashScreenProviderInterface;
    private boolean isAppInBackgroundStatus;
    private BaseActivity mBaseActivity;
    private boolean mNotchSupported = false;

    public static NetworkRequestSingleton getmInstance() {
        return mInstance;
    }

    public static Context getAppContext() {
        return mContext;
    }

    private int activityCounter = 0;
    /**
     * 300000 ms, reached after 30 ten-second ticks.
     */
    final private long FIVE_MINS_TIME =  1000 * 60 * 5;
    private long milliSecondsPlayedTillNow = 0;
    final private long ONE_MIN_TIME = 1000 * 60;

    // Adds played time every ten seconds while an activity is visible and rewards chips every five minutes
    private Runnable timeTrackingRunnable = new Runnable() {
        @Override
        public void run() {

            // The profile totals are credited a full ten seconds even on the first run, which
            // comes five seconds after onCreate or one second after an activity starts.
            updateMilliSecondsPlayed(TEN_SEC_TIME);

            milliSecondsPlayedTillNow += TEN_SEC_TIME;
            // Example: after 30 ticks the count reaches 300000, is reset to 0 and the reward is
            // attempted. With no current activity the toast is skipped and no chips are added, but
            // the count still starts over.
            if (milliSecondsPlayedTillNow >= FIVE_MINS_TIME) {
                milliSecondsPlayedTillNow = 0;
                showFiftyChipsRewardedToast(getmCurrentActivity());
            }

            // The runnable stops rescheduling itself once no activity is started;
            // onActivityStarted posts it again.
            if (activityCounter > 0) {
                timeTrackingHandler.postDelayed(this, TEN_SEC_TIME);
            }
        }

    };

    /**
     * Adds the given milliseconds to today's total and to one of seven per-day totals picked by
     * the super Sunday counter; a counter outside 0 to 6 updates only today's total. Example: a
     * counter of 3 and 10000 ms adds 10000 to today and to day 3.
     */
    public void updateMilliSecondsPlayed(long currentMilliSecond) {

        // Any exception is printed and swallowed so the ticks keep running; a failure partway
        // leaves the earlier steps done.
        try {
            PowerUpTimer.cancelPowerUpTimer();

            UserProfile.setMilliSecondsPlayedToday(UserProfile.getMilliSecondsPlayedToday()+currentMilliSecond);

            int superSundayCounter = GetExtrasDataManager.getSuperSundayCounter(this);
            if(superSundayCounter==0) {
                UserProfile.setMilliSecondsPlayedOnDay0(UserProfile.getMilliSecondsPlayedOnDay0()+currentMilliSecond);
            }else if(superSundayCounter==1) {
                UserProfile.setMilliSecondsPlayedOnDay1(UserProfile.getMilliSecondsPlayedOnDay1()+currentMilliSecond);
            }else if(superSundayCounter==2) {
                UserProfile.setMilliSecondsPlayedOnDay2(UserProfile.getMilliSecondsPlayedOnDay2()+currentMilliSecond);
            }else if(superSundayCounter==3) {
                UserProfile.setMilliSecondsPlayedOnDay3(UserProfile.getMilliSecondsPlayedOnDay3()+currentMilliSecond);
            }else if(superSundayCounter==4){
                UserProfile.setMilliSecondsPlayedOnDay4(UserProfile.getMilliSecondsPlayedOnDay4()+currentMilliSecond);
            }else if(superSundayCounter==5) {
                UserProfile.setMilliSecondsPlayedOnDay5(UserProfile.getMilliSecondsPlayedOnDay5()+currentMilliSecond);
            }else if(superSundayCounter==6) {
                UserProfile.setMilliSecondsPlayedOnDay6(UserProfile.getMilliSecondsPlayedOnDay6()+currentMilliSecond);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate() {
        // The static fields are set before super.onCreate and all other setup.
        mInstance = this;
        mContext = getApplicationContext();
        mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        super.onCreate();
        FacebookSdk.sdkInitialize(this);
        AnalyticsManager.init(this);

		/* Fabric  integration */
        Fabric.with(this, new Crashlytics(), new Answers());

        RoomAccessor.getInstance(this);
        // From here on, every activity start and stop updates activityCounter.
        registerActivityLifecycleCallbacks(this);

        // A dedicated thread runs the ticks off the main thread; the first run is posted five
        // seconds after startup.
        handlerThread = new HandlerThread("Time Tracking thread");
        handlerThread.start();

        timeTrackingHandler =  new Handler(handlerThread.getLooper());
        timeTrackingHandler.postDelayed(timeTrackingRunnable, FIVE_SEC_TIME);

        // Checked once here; isNotchSupported returns this cached value.
        mNotchSupported = Notch.checkIfNotchSupported(this);
    }

    public boolean isNotchSupported() {
        return mNotchSupported;
    }

    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        }
        return mTracker;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can load by the time
        // onCreate runs.
        MultiDex.install(this);
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }


    /**
     * Every request is tagged with TAG so cancel() drops them all at once. Requests added straight
     * to getRequestQueue() carry no such tag unless the caller sets it.
     */
    public <T> void addRequest(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public void cancel() {
        mRequestQueue.cancelAll(TAG);
    }

    public Activity getmCurrentActivity() {
        // A missing activity is only logged; the caller still receives null.
        if(mCurrentActivity == null){
            Log.e("Network singleton crash", "code crashed in network singleton");
        }
            return mCurrentActivity;
    }

    public void setmCurrentActivity(Activity mCurrentActivity) {
        // Null is ignored, so the field keeps the last non-null activity, even one that has since
        // stopped.
        if(mCurrentActivity != null){
            Log.e("Set mCurrent Activity",mCurrentActivity.toString() );
            this.mCurrentActivity = mCurrentActivity;
        }
    }

    public void setMainSplashScreenProviderInterface(MainSplashScreenProviderInterface mainSplashScreenProviderInterface) {
        this.mainSplashScreenProviderInterface = mainSplashScreenProviderInterface;
    }

    public MainSplashScreenProviderInterface getMainSplashScreenProviderInterface() {
        // With no provider yet, the splash screen is started, and this call still returns null.
        if(mainSplashScreenProviderInterface == null){
            launchMainSplashScreenActivity();
        }
        return mainSplashScreenProviderInterface;
    }

    public void launchMainSplashScreenActivity(){
        Intent intent = new Intent(this,MainSplashScreen.class);
        // Starting an activity from the application context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    private void showFiftyChipsRewardedToast(Context context) {

        // Without an activity the reward is dropped entirely: no toast and no chips.
        if (context == null) {
            return;
        }
        // The context must be an Activity, whose inflater builds the custom toast layout.
        Activity activity = (Activity) context;
        LayoutInflater inflater = activity.getLayoutInflater();

        View inflatedView = inflater.inflate(R.layout.fifty_chips_rewarded_toast, null);

        // Initiate the Toast instance.
        Toast toast = new Toast(activity);
        toast.setView(inflatedView);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();

        // Chips are credited only after the toast has been shown.
        UserProfile.setChips(UserProfile.getChips() + 50);
    }


    public boolean isAppInBackGround() {
        // True when no activity is started; onActivityStopped clamps the counter at zero.
        return activityCounter <= 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCounter += 1;
        // Removing the pending run first keeps a single chain of ticks when several activities
        // start; the next tick comes one second later.
        if (activityCounter > 0) {
            timeTrackingHandler.removeCallbacks(timeTrackingRunnable);
            timeTrackingHandler.postDelayed(timeTrackingRunnable, 1000);
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCounter -= 1;
        // The clamp keeps an unbalanced stop from driving the count negative. At zero the pending
        // tick is removed, so no play time is counted in the background.
        if (activityCounter <= 0) {
            activityCounter = 0;
            timeTrackingHandler.removeCallbacks(timeTrackingRunnable);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }
}
