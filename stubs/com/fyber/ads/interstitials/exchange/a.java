// Stand-in for the Fyber SDK's exchange interstitial (obfuscated name "a"), which the project's
// handler b.java drives: it holds the ad's WebView (b) and HTML (h); the SDK is not served here,
// no ad is ever loaded, so h stays empty and the WebView gets a plain client.
package com.fyber.ads.interstitials.exchange;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class a {
    WebView b;
    String h;

    static void access$6600(a owner, Context context) {
    }

    static WebViewClient access$6700(a owner) {
        return new WebViewClient();
    }
}
