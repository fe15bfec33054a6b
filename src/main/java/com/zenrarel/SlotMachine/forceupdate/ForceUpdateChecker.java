/*
 * Reads the update settings from Firebase Remote Config, using the paid keys when Utils.getisPro
 * is true and the free keys otherwise. check runs only when the update-required flag is on: it
 * compares the remote current version with the installed versionName and, if they differ, passes
 * the update URL to the listener. showDialog records that the optional popup was shown and offers
 * update, later and never buttons. The Builder only collects a context and a listener, and its
 * check and showDialog each build a new checker.
 */
package com.zenrarel.SlotMachine.forceupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.remoteappvariant.RemoteConfigAppVariant;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;

/**
 * Compares the version that remote config names as current with the installed one and, when
 * remote config says an update is wanted and they differ, tells the listener; the listener shows
 * the optional update dialog, whose update button sends the player to the store.
 */
public class ForceUpdateChecker {

    private static final String TAG = ForceUpdateChecker.class.getSimpleName();

    /** Told when an update is available, and asked to open the store page. */
    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl);

        /**
         * showDialog passes the updateUrl it was given to this method when the update button is
         * pressed.
         */
        void forceUpdateRedirectStore(String app_package);
    }

    private final Context context;
    /**
     * May be null; both places that call it check first.
     */
    private OnUpdateNeededListener onUpdateNeededListener;

    public ForceUpdateChecker(Context context, OnUpdateNeededListener onUpdateNeededListener) {
        this.context = context;
        this.onUpdateNeededListener = onUpdateNeededListener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public void check() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        boolean isPro = Utils.getisPro();

        // When the flag is off, nothing below runs and the listener is never called.
        if (remoteConfig.getBoolean(isPro ? RemoteConfigAppVariant.KEY_UPDATE_REQUIRED_PAID : RemoteConfigAppVariant.KEY_UPDATE_REQUIRED)) {
            String currentVersion = remoteConfig.getString(isPro ? RemoteConfigAppVariant.KEY_CURRENT_VERSION_PAID : RemoteConfigAppVariant.KEY_CURRENT_VERSION);
            String appVersion = getAppVersion(context);
            String updateUrl = remoteConfig.getString(isPro ? RemoteConfigAppVariant.KEY_UPDATE_URL_PAID : RemoteConfigAppVariant.KEY_UPDATE_URL);

            // Plain string equality, not an ordering: an installed "2.1" against a remote "2.0"
            // still counts as different, and an empty remote value differs from any real
            // versionName. TextUtils.equals treats two nulls as equal.
            if (!TextUtils.equals(currentVersion, appVersion) && onUpdateNeededListener != null) {
                onUpdateNeededListener.onUpdateNeeded(updateUrl);
            }
        }
    }

    /**
     * The optional update popup: shown at most once a day, with "never" to stop it for good.
     */
    public void showDialog(final String updateUrl) {
        // Set before the dialog is built, so the popup counts as shown even if the player leaves
        // it without pressing a button.
        UserProfile.setDailyOptionalUpdatePopupshowedOnce(true);
        new AlertDialog.Builder(context)
                .setTitle(R.string.force_update_title)
                .setMessage(R.string.force_update_message)
                .setPositiveButton(R.string.force_update_update_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onUpdateNeededListener != null) {
                            onUpdateNeededListener.forceUpdateRedirectStore(updateUrl);
                        }
                    }
                })
                .setNegativeButton(R.string.force_update_later_button, null)
                .setNeutralButton(R.string.force_update_never_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only sets the UserProfile flag; this class never reads it, so the caller
                        // of showDialog decides whether to honour it.
                        UserProfile.setmNeverShowOptionalUpdatePopup(true);
                    }
                })
                .show();
    }

    private String getAppVersion(Context context) {
        String result = "";
        try {
            // If the lookup fails, the result stays empty, which never matches a non-empty remote
            // version.
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * Every build makes a new checker, so the one returned by check is not the one that
     * Builder.showDialog uses.
     */
    public static class Builder {

        private final Context context;
        private OnUpdateNeededListener onUpdateNeededListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
            this.onUpdateNeededListener = onUpdateNeededListener;
            return this;
        }

        public ForceUpdateChecker build() {
            return new ForceUpdateChecker(context, onUpdateNeededListener);
        }

        /**
         * Builds and checks in one step and returns the checker, so the caller can call showDialog
         * on the same instance.
         */
        public ForceUpdateChecker check() {
            ForceUpdateChecker forceUpdateChecker = build();
            forceUpdateChecker.check();
            return forceUpdateChecker;
        }

        public void showDialog(String updateUrl) {
            build().showDialog(updateUrl);
        }
    }
}
