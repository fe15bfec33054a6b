// Stand-in for the Presage SDK (io.presage.ads.AdFactory): what the loader builds ads with; it
// never builds one.
package io.presage.ads;

import android.content.Context;

public final class AdFactory {

    private AdFactory() {
    }

    public static AdFactory create(Context context) {
        return new AdFactory();
    }
}
