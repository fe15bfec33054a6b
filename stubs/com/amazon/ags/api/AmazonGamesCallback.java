// Stand-in for Amazon GameCircle (com.amazon.ags.api.AmazonGamesCallback): what the app implements
// to hear whether the games service is ready.
package com.amazon.ags.api;

public interface AmazonGamesCallback {

    void onServiceNotReady(AmazonGamesStatus status);

    void onServiceReady(AmazonGamesClient amazonGamesClient);
}
