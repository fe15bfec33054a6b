/*
 * Shows the help page in a full-screen translucent dialog holding a JavaScript-enabled WebView,
 * and brings up a loading screen if the page takes longer than one second. displayHelpDialog
 * stores the dialog, handler and delayed task in fields that the page-finished and close callbacks
 * read later. When the page finishes, a pending loading screen is cancelled and any shown one is
 * dismissed. The close button cancels the pending show and dismisses the dialog. The dialog is
 * returned unshown.
 */
package com.zenrarel.SlotMachine.dialogmanager.help;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.LoadingScreenActivity;
import com.zenrarel.SlotMachine.util.SlotConstants;

public class HelpDialogManager {

    /**
     * Overwritten on every displayHelpDialog call and read by the callbacks when they run, so a
     * second call on the same instance points the first dialog's callbacks at the newer objects.
     */
    Dialog mHelpDialog;
    Context mContext;
    WebView mHelpContentView;
    ImageView mCloseDialogImageView;
    Handler mLoadingHandler;
    Runnable mShowLoadingRunnable;


    public Dialog displayHelpDialog(Context context) {
        mContext = context;

        mHelpDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // Inflate view
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.help_layout, null, false);
        
        // get all the views
        mCloseDialogImageView = (ImageView) view.findViewById(R.id.close_help_dialog_button);
        mHelpContentView = (WebView) view.findViewById(R.id.help_web_view);
        mHelpContentView.getSettings().setJavaScriptEnabled(true);
        // Initial scale 1 together with overview mode and a wide viewport makes the page zoom out
        // to fit the view's width.
        mHelpContentView.setInitialScale(1);
        mHelpContentView.getSettings().setLoadWithOverviewMode(true);
        mHelpContentView.getSettings().setUseWideViewPort(true);
        mHelpContentView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mHelpContentView.setScrollbarFadingEnabled(false);
        // Fully transparent, so the translucent dialog theme shows through behind the page.
        mHelpContentView.setBackgroundColor(0x00000000);
        // The client is installed before loadUrl so the finish callback is not missed.
        mHelpContentView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The loading screen is closed when the page finishes; if that happens within the
                // first second, the pending show below is cancelled here.
                mLoadingHandler.removeCallbacks(mShowLoadingRunnable);
                LoadingScreenActivity.dismissLoadingActivity();
            }
        });
        mHelpContentView.loadUrl(SlotConstants.HELP_URL);

        // show the loading screen shortly after the help page starts loading
        mLoadingHandler = new Handler();
        mShowLoadingRunnable = new Runnable() {
            @Override
            public void run() {
                LoadingScreenActivity.showLoadingScreenActivity(BaseActivity.getmBaseActivity(), "", true, 5000);
            }
        };
        // Timing example: a page finishing at 600 ms removes the task so no loading screen
        // appears; one finishing at 1500 ms shows the loading screen from 1000 ms until the
        // finish.
        mLoadingHandler.postDelayed(mShowLoadingRunnable, 1000);
        mHelpDialog.setContentView(view);
        mCloseDialogImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                   CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Removing the pending task keeps the loading screen from appearing after the
                // dialog is already closed.
                mLoadingHandler.removeCallbacks(mShowLoadingRunnable);
                if (mHelpDialog != null) {
                    mHelpDialog.dismiss();
                }

            }
        });
        return mHelpDialog;
    }
}
