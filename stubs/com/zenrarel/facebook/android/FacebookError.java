// Stand-in for the Facebook Android SDK's FacebookError (error reported by the Facebook server).
package com.zenrarel.facebook.android;

public class FacebookError extends RuntimeException {

    public FacebookError(String message) {
        super(message);
    }
}
