/*
 * Shows a full-screen dialog with a titled WebView that loads a fixed remote image page scaled to
 * fit the view. A loading screen is posted to appear one second after loading starts, so quick
 * loads never show it. The WebViewClient removes that pending post and closes the loading screen
 * when the page finishes, and the close button removes the post before dismissing. The handler,
 * runnable and dialog are shared between these listeners through fields.
 */
package com.zenrarel.SlotMachine.dialogmanager.webViewDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.LoadingScreenActivity;

public class WebViewDialog {
    Dialog mWebViewDialog;
    Context mContext;
    ImageView mCloseDialogImageView;
    WebView mImageContentView;
    /**
     * Delays the loading screen; also used to cancel it when the page finishes or the dialog is
     * closed.
     */
    Handler mLoadingHandler;
    Runnable mShowLoadingRunnable;

    public Dialog displayWebViewDialog(Context context) {
        this.mContext = context;
        mWebViewDialog = new Dialog(mContext,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        //noinspection ConstantConditions
        View convertView = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.web_view_layout, null, false);
        mCloseDialogImageView = (ImageView) convertView.findViewById(R.id.close_help_dialog_button);
        TextView helpScreenTitle = (TextView) convertView.findViewById(R.id.help_screen_title);
        helpScreenTitle.setText("SlotMachine");
        mImageContentView = (WebView) convertView.findViewById(R.id.help_web_view);
        mImageContentView.getSettings().setJavaScriptEnabled(true);
        // An initial scale of 1 together with overview mode and a wide viewport zooms the page out
        // so its full width fits the view.
        mImageContentView.setInitialScale(1);
        mImageContentView.getSettings().setLoadWithOverviewMode(true);
        mImageContentView.getSettings().setUseWideViewPort(true);
        mImageContentView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mImageContentView.setScrollbarFadingEnabled(false);
        // Lets the dialog's translucent background show through areas the page does not cover.
        mImageContentView.setBackgroundColor(Color.TRANSPARENT);
        mImageContentView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The loading screen is dismissed when the page finishes. If loading finishes
                // within the one-second delay below, the pending overlay is cancelled here.
                mLoadingHandler.removeCallbacks(mShowLoadingRunnable);
                LoadingScreenActivity.dismissLoadingActivity();
            }
        });
        mImageContentView.loadUrl("https://media.wired.com/photos/59267b22cfe0d93c474305b0/master/w_2596,c_limit/russian-slot-machine-479603952.jpg");
        // Set after loadUrl starts, but loading runs in the background, so the handler and
        // runnable exist by the time onPageFinished uses them.
        mLoadingHandler = new Handler();
        mShowLoadingRunnable = new Runnable() {
            @Override
            public void run() {
                LoadingScreenActivity.showLoadingScreenActivity(BaseActivity.getmBaseActivity(), "", true, 5000);
            }

        };
        // One second of delay: if the page finishes within it the post is removed and no loading
        // screen appears; if not, the screen appears and is closed in onPageFinished.
        mLoadingHandler.postDelayed(mShowLoadingRunnable, 1000);
        mWebViewDialog.setContentView(convertView);
        mCloseDialogImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Removing the pending post stops a loading screen from appearing after the dialog
                // has already closed.
                mLoadingHandler.removeCallbacks(mShowLoadingRunnable);
                if (mWebViewDialog != null && mWebViewDialog.isShowing())
                    mWebViewDialog.dismiss();
            }
        });
        return mWebViewDialog;
    }
}
