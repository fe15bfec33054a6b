// Stand-in for the Presage SDK (io.presage.loader.AdLoader): loads nothing; every load answers
// "not found" to the listener it was given.
package io.presage.loader;

import android.content.Context;

import io.presage.IEulaHandler;
import io.presage.ads.AdFactory;
import io.presage.core.Api;
import io.presage.helper.AdSettings;
import io.presage.listener.LoaderListener;

import org.json.JSONObject;

public class AdLoader {

    private final LoaderListener listener;

    public AdLoader(Context context, Api api, AdSettings settings, String type, LoaderListener listener,
            AdFactory factory) {
        this.listener = listener;
    }

    public void load(JSONObject response) {
        listener.onAdNotFound();
    }

    public void load(JSONObject response, IEulaHandler eulaHandler) {
        eulaHandler.onEulaNotFound();
    }
}
