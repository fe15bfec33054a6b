/*
 * Keeps one app-wide, dialog-based loading overlay. Each show builds a fresh translucent
 * full-screen Dialog from the loading_screen layout, dims its fake_view to 70% black and sets the
 * message. The isShowing flag, set on show and cleared on dismiss, is tracked separately from the
 * Dialog's own state, and the message overload checks it before showing.
 */
package com.zenrarel.SlotMachine.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrarel.SlotMachine.R;

public class LoadingScreenManager {

    private static LoadingScreenManager loadingScreenManager = new LoadingScreenManager();
    /**
     * Reassigned on every build, including to null.
     */
    Context mContext;

    Dialog mLoadingScreenDialog;
    View mFakeView;
    TextView mLoadingScreenMessageTextView;
    boolean isShowing = false;


    private LoadingScreenManager() {



    }

    public static LoadingScreenManager getInstance(){

        return loadingScreenManager;
    }

    /**
     * Replaces the dialog and views on every call. With a null context it returns before building
     * anything, leaving the previous dialog and views in place.
     */
    public void loadingScreenManagerView(Context context) {

        mContext = context;

        if(mContext == null)
            return;

        mLoadingScreenDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mRootView = mInflater.inflate(R.layout.loading_screen, null, false);
        mLoadingScreenDialog.setContentView(mRootView);

        mLoadingScreenMessageTextView = (TextView) mRootView.findViewById(R.id.loading_screen_text_view);
        mFakeView = mRootView.findViewById(R.id.fake_view_loading_screen);

    }


    /**
     * Unlike the overload below, this ignores isShowing, so it can replace a dialog that is
     * already up, dismissing the old one first.
     */
    public void showLoadingScreen(Context context) {
        dismissLoadingScreen();
        loadingScreenManagerView(context);
        mLoadingScreenMessageTextView.setText("");
        mFakeView.setBackgroundColor(Color.BLACK);
        mFakeView.setAlpha(0.7F);
        mLoadingScreenDialog.show();
        setIsShowing(true);

    }

    /**
     * Does nothing while the flag says a screen is up. Because the dialog is new each time,
     * setCancelable(false) never carries over, and cancellable screens keep the Dialog default.
     */
    public void showLoadingScreen(Context context, String message, boolean isCancellable) {

        if(isShowing())
            return;

        loadingScreenManagerView(context);
        mFakeView.setBackgroundColor(Color.BLACK);
        mFakeView.setAlpha(0.7F);
        mLoadingScreenMessageTextView.setText(message);

        if(!isCancellable){
            mLoadingScreenDialog.setCancelable(false);
        }

        mLoadingScreenDialog.show();
        setIsShowing(true);

    }

    public enum mLoadingScreenType{

        DEFAULT,
        SPECIAL

    }


    public void dismissLoadingScreen(){
        try {
            // The flag is cleared before the dismiss attempt, so it reads false even when
            // dismissing throws, for example when the dialog's window is no longer attached.
            if (mFakeView != null && mLoadingScreenDialog != null) {
                mFakeView.setBackgroundColor(Color.TRANSPARENT);
                mFakeView.setAlpha(0);
                setIsShowing(false);
                try {
                    if (mLoadingScreenDialog.isShowing()) {
                        mLoadingScreenDialog.dismiss();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (IllegalArgumentException e) {
            Log.e("LoadingScreenManager", "Loading screen not attached to current context... so no point in dismissing");
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setIsShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

}
