/*
 * Builds and fills a WebView that belongs to the owner, in two steps sent as Handler messages.
 * Message 0 has to arrive before message 1, because message 1 calls methods on owner.b.
 */
package com.fyber.ads.interstitials.exchange;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;

import com.fyber.utils.StringUtils;

/**
 * Runs on the Handler's thread: message 0 builds the WebView from the Context in msg.obj, message
 * 1 loads the HTML in owner.h.
 */
final class b implements Handler.Callback {
    final a owner;

    b(a owner) {
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                owner.b = new WebView((Context) msg.obj);
                a.access$6600(owner, (Context) msg.obj);

                // JavaScript is turned on before any content is loaded, so scripts in the HTML
                // that message 1 loads can run.
                owner.b.getSettings().setJavaScriptEnabled(true);
                owner.b.setWebViewClient(a.access$6700(owner));


                owner.b.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

                break;
            case 1:
                if (StringUtils.notNullNorEmpty(owner.h)) {
                    // With a null base URL and MIME type, the string is loaded as inline HTML text
                    // in UTF-8. A null or empty owner.h is skipped.
                    owner.b.loadDataWithBaseURL(null, owner.h, null, "UTF-8", null);
                }
                break;
        }

        // Returning false lets the Handler also run its own handleMessage after this.
        return false;
    }
}
