/*
 * Builds a full-screen dialog that shows an offer wall web page whose address comes from a network
 * call. displayPretioOfferWallDialog inflates the layout, sets up the WebView and a response
 * callback, then starts the fetch with the placement. When the JSON reply arrives, its "url" is
 * loaded into the WebView and the close button appears. The loading screen is shown after a
 * request-in-progress event and dismissed when the page finishes loading or on a network error.
 * The fields hold the dialog, views and URL so the callback and click listener can reach them.
 */
package com.zenrarel.SlotMachine.dialogmanager.pretioOfferWallDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.HttpRequestResponseInterface;
import com.zenrarel.SlotMachine.util.LoadingScreenActivity;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.network.NetworkManagerHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each call to displayPretioOfferWallDialog replaces all fields, so one instance tracks only the
 * most recent dialog.
 */
public class PretioOfferWallDialogUI {

    Context mContext;
    Dialog mPretioDialog;
    ImageView mCloseDialogImageView;
    NetworkManagerHelper mNetworkManagerHelper;
    HttpRequestResponseInterface mHttpRequestResponseInterface;
    /**
     * Only progress events whose request tag equals this value trigger the loading screen.
     */
    final String mPretioOfferWallTAG ="Pretio";
    WebView mPretioWebView;
    /**
     * Set from the "url" field of the JSON reply and loaded into the WebView.
     */
    String mOfferWallUrl;

    public PretioOfferWallDialogUI() {
    }

    /**
     * Returns the dialog without showing it, so the caller must call show(). Returns null when no
     * network is available.
     */
    public Dialog displayPretioOfferWallDialog(Context context, String placement){
        mContext=context;

        mPretioDialog=new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View pretioOfferWallView = inflater.inflate(R.layout.pretio_offerwall_layout,null,false);

        mCloseDialogImageView=(ImageView)pretioOfferWallView.findViewById(R.id.close_pretio_dialog_button);
        // Hidden until a reply with a URL arrives, so the dialog cannot be closed before then.
        mCloseDialogImageView.setVisibility(View.GONE);

        //////////webview///////////////////////////////////
        mPretioWebView=(WebView) pretioOfferWallView.findViewById(R.id.pretio_offerwall_webview);
        mPretioWebView.getSettings().setJavaScriptEnabled (true);
        // A scale of 1 together with overview mode and a wide viewport makes the page start zoomed
        // out to fit the screen width.
        mPretioWebView.setInitialScale(1);
        mPretioWebView.getSettings().setLoadWithOverviewMode(true);
        mPretioWebView.getSettings().setUseWideViewPort(true);
        mPretioWebView.getSettings().setDomStorageEnabled(true);
        mPretioWebView.setWebChromeClient(new WebChromeClient());
        mPretioWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mPretioWebView.setScrollbarFadingEnabled(false);
        mPretioWebView.setBackgroundColor(Color.TRANSPARENT);







        mHttpRequestResponseInterface = new HttpRequestResponseInterface() {

            @Override
            public void responseReceived(String response) {

            }

            @Override
            public void imageResponseReceived(Bitmap response) {

            }

            @Override
            public void requestInProgress(String requestTag) {
                if(requestTag.equals(mPretioOfferWallTAG)) {
                    // The loading screen appears 500 ms after the progress event, not at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LoadingScreenActivity.showLoadingScreenActivity(BaseActivity.getmBaseActivity(), "", true, 5000);
                        }
                    }, 500);
                }
            }

            @Override
            public void responseReceived(JSONObject jsonResponse) {
                try {
                    // If the reply has no "url", getString throws, and the catch block skips
                    // loading and leaves the close button hidden.
                    mOfferWallUrl = jsonResponse.getString("url");

                    mPretioWebView.loadUrl(mOfferWallUrl);
                    mCloseDialogImageView.setVisibility(View.VISIBLE);



                    // This client dismisses the loading screen from onPageFinished, once the page
                    // has finished loading.
                    mPretioWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            LoadingScreenActivity.dismissLoadingActivity();
                        }
                    });

                    mPretioWebView.loadUrl(mOfferWallUrl);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void imageResponseReceived(Bitmap response, String imageId) {

            }

            @Override
            public void handleNetworkError(VolleyError error) {
                // The error is only acted on while the dialog is showing. In that case the dialog
                // and the loading screen are closed and a toast is shown.
                if (mPretioDialog != null) {
                    if (mPretioDialog.isShowing()) {
                        mPretioDialog.dismiss();
                        LoadingScreenActivity.dismissLoadingActivity();
                        Toast.makeText(mContext, "Failed To Get Your Reward Because Of Internet Connectivity Issue", Toast.LENGTH_LONG).show();
                    }
                }
            }
        };

        if(Utils.isNetworkAvailable(context)) {
            mNetworkManagerHelper=new NetworkManagerHelper(mHttpRequestResponseInterface,mContext);
            // The request starts before the content view and the close listener are set. Replies
            // reach the callback above.
            mNetworkManagerHelper.fetchPretioOfferWall(placement);

            mPretioDialog.setContentView(pretioOfferWallView);


            mCloseDialogImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    // Null and isShowing checks keep dismiss from running when the dialog is not
                    // open.
                    if (mPretioDialog!=null){
                        if (mPretioDialog.isShowing()){
                            mPretioDialog.dismiss();
                        }
                    }
                }
            });

            return mPretioDialog;
        }else {
            // With no network, no request is made and no dialog is built, apart from the toast.
            Toast.makeText(context,context.getResources().getString(R.string.common_internet_connection_failure_message),Toast.LENGTH_LONG).show();
            return null;

        }
    }
}
