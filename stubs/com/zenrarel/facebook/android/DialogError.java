// Stand-in for the Facebook Android SDK's DialogError (error while showing a Facebook dialog).
package com.zenrarel.facebook.android;

public class DialogError extends Throwable {

    public DialogError(String message) {
        super(message);
    }
}
