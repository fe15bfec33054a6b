/*
 * Shows a full-screen message activity that closes itself after a delay. It is started through
 * showLoadingScreenActivity with the message, cancellable flag and delay as intent extras. The
 * static loadingScreenActivity points at the live instance so other code can close it statically.
 * A non-cancellable screen blocks the back key and outside touches, and instead listens for the
 * FINISHLOADINGSCREENACTION broadcast, which ends in dismissLoadingScreen just as the timer does.
 */
package com.zenrarel.SlotMachine.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;
import com.unity3d.ads.log.DeviceLog;

public class LoadingScreenActivity extends Activity{

    /**
     * Always overwritten in onCreate, by the extra, the saved value or the 2000 ms fallback.
     */
    private int mTimeInMilliToFinishLoadingScreen = 1500;
    private boolean mCancellable = false;
    /**
     * Keeps dismissLoadingScreen from acting twice when both the timer and the broadcast fire.
     */
    private boolean mIsLoadingScreenDismissed = false;
    public static LoadingScreenActivity loadingScreenActivity = null;
    TextView mLoadingScreenMessageTextView;
    private BroadcastReceiver mFinishLoadingScreenReceiver = null;
    private String mMessage = "";

    public static String FINISHLOADINGSCREENACTION = "finishLoadingScreen";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_screen);

        mLoadingScreenMessageTextView = (TextView) findViewById(R.id.loading_screen_text_view);

        // State comes from the launching intent unless the saved bundle holds the keys after
        // recreation. Both default to 2000 ms and cancellable.
        if(savedInstanceState == null || !savedInstanceState.containsKey("mCancellable")) {
            Intent intent = getIntent();
            mMessage = intent.getStringExtra("mLoadingScreenMessage");
            mLoadingScreenMessageTextView.setText(mMessage);
            mTimeInMilliToFinishLoadingScreen = intent.getIntExtra("mTimeInMilliToFinishLoadingScreen", 2000);
            mCancellable = intent.getBooleanExtra("mCancellable",true);
            setFinishOnTouchOutside(mCancellable);
        }else{
            mMessage = savedInstanceState.getString("mLoadingScreenMessage");
            mLoadingScreenMessageTextView.setText(mMessage);
            mTimeInMilliToFinishLoadingScreen = savedInstanceState.getInt("mTimeInMilliToFinishLoadingScreen",2000);
            mCancellable = savedInstanceState.getBoolean("mCancellable",true);
            setFinishOnTouchOutside(mCancellable);


        }
        // The handler is bound to the thread running onCreate and fires even after the screen has
        // closed. The dismissed flag and the static reference cleared on dismiss and in onDestroy
        // turn that late call into a no-op.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingScreenActivity.this.dismissLoadingScreen();
            }
        }, mTimeInMilliToFinishLoadingScreen);

        // Only non-cancellable screens register the receiver, and dismissLoadingScreen unregisters
        // only in the same case, so registration and removal stay paired.
        if (!mCancellable) {
            registerReceiver();
        }
        loadingScreenActivity = this;
    }

    public static void showLoadingScreenActivity(Activity context, String message, boolean cancellable, int timeInMilliSeconds){
        Intent intent = new Intent(context, LoadingScreenActivity.class);

        intent.putExtra("mLoadingScreenMessage", message);
        intent.putExtra("mCancellable",cancellable);
        intent.putExtra("mTimeInMilliToFinishLoadingScreen",timeInMilliSeconds);
        // SINGLE_TOP makes Android reuse a loading screen already at the top instead of stacking a
        // second one. Request code 2000 identifies it in the caller's onActivityResult.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent,2000);
    }


    @Override
    public boolean onKeyDown(int code, KeyEvent event) {

        // For a non-cancellable screen, the back key skips the default handling that would close
        // the activity.
        if (code == KeyEvent.KEYCODE_BACK && !mCancellable)
            return false;
        return super.onKeyDown (code, event);
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter(FINISHLOADINGSCREENACTION);
        mFinishLoadingScreenReceiver = new finishLoadingScreenReceiver();
        this.registerReceiver(mFinishLoadingScreenReceiver, filter);
    }

    private void unRegisterReceiver() {
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered; here
            // it is printed and ignored.
            this.unregisterReceiver(mFinishLoadingScreenReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            DeviceLog.debug("BroadCast receiver wasn't registered");
        }
    }

    public void dismissLoadingScreen(){

        // Finishes the instance held in the static field after unregistering, resets the
        // multiplayer manager's running flag, and clears the static reference.
        if (mIsLoadingScreenDismissed || loadingScreenActivity == null)
            return;
        if (!mCancellable) {
            unRegisterReceiver();
        }
        SlotsMultiPlayerManager.getInstance().isLoadingScreenActivityRunning = false;
        loadingScreenActivity.finish();
        mIsLoadingScreenDismissed = true;
        loadingScreenActivity = null;
    }

    public static void dismissLoadingActivity(){

        try {
            // Finishes the current instance directly, without the receiver removal and flag reset
            // that dismissLoadingScreen performs. The finally clears the static reference even if
            // finish throws.
            if (loadingScreenActivity != null && !loadingScreenActivity.isFinishing()) {
                loadingScreenActivity.finish();
            }
        } catch (Exception e){
            // Ignored; the reference is cleared below either way
        } finally {
            loadingScreenActivity = null;
        }

    }

    public class finishLoadingScreenReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LoadingScreenActivity.this.dismissLoadingScreen();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        loadingScreenActivity = null;
    }

    /**
     * Android calls this two-argument variant only for activities that persist across reboots.
     * Otherwise nothing is saved here, and onCreate reads the original intent again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putString("mLoadingScreenMessage", mMessage);
        outState.putBoolean("mCancellable",mCancellable);
        outState.putInt("mTimeInMilliToFinishLoadingScreen",mTimeInMilliToFinishLoadingScreen);


    }

}
