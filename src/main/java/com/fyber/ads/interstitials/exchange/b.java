package com.fyber.ads.interstitials.exchange;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;

import com.fyber.utils.StringUtils;

/**
 * Runs on the Handler's thread: message 0 builds the WebView from the Context in msg.obj, message
 * 1 loads the HTML in a_4.h.
 */
final class b implements Handler.Callback {
    final a a_4;

    b(a owner) {
        this.a_4 = owner;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                a_4.b = new WebView((Context) msg.obj);
                a.access$6600(a_4, (Context) msg.obj);

                a_4.b.getSettings().setJavaScriptEnabled(true);
                a_4.b.setWebViewClient(a.access$6700(a_4));


                a_4.b.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

                break;
            case 1:
                if (StringUtils.notNullNorEmpty(a_4.h)) {
                    // Null base URL and MIME type; the content is read as UTF-8.
                    a_4.b.loadDataWithBaseURL(null, a_4.h, null, "UTF-8", null);
                }
                break;
        }

        // Returning false lets the Handler still run its own handleMessage.
        return false;
    }
}
