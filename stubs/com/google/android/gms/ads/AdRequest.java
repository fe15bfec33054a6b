// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest): a request the app builds
// and hands to the ad objects; it carries nothing, since no ad is served.
package com.google.android.gms.ads;

public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

    /** The only error the stand-in ads report: nothing to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        /**
         * Ignored here, as is the keyword; the real builder records both.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder addKeyword(String keyword) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
