/*
 * Requests ads and EULA content from a remote API and passes the outcomes to caller-supplied
 * handlers on the thread that built the manager. Each public request first checks that the core is
 * enabled. It then builds a JSON body on a fresh single-thread executor, posts it to a named
 * endpoint and checks the first key of the reply. An "ad" reply goes to the shared AdLoader, and
 * the loader reports back through this class's listener methods, which forward to the stored
 * handlers through the post helpers. predictAd and showAd form a two-step flow: a matching
 * prediction sets the ready flag, and showAd consumes it to make a fallback ad request.
 */
package io.presage;

import android.content.Context;
import android.os.Handler;

import device.DeviceFingerprint;

import io.presage.ads.AdFactory;
import io.presage.core.ApiCallback;
import io.presage.core.CoreManager;
import io.presage.helper.AdSettings;
import io.presage.listener.LoaderListener;
import io.presage.loader.AdLoader;

import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class implements both listener interfaces, so the loader can report ad and EULA outcomes
 * back into it and have them relayed to the registered handlers.
 */
public class AdManager implements IEulaHandler, LoaderListener {
    /**
     * Holds the most recent ad handler; requestAd and predictAd each overwrite it, so a callback
     * from an earlier request reaches whichever handler was registered last.
     */
    private IADHandler adHandler;
    private Context context;
    /**
     * Set only by loadEula.
     */
    private IEulaHandler eulaHandler;

    /**
     * One loader serves both ad and EULA responses.
     */
    private AdLoader loader;
    private Handler mainHandler;
    // Set when a predict request reports an interstitial; consumed by showAd.
    private boolean ready = false;
    private AdSettings settings;

    public AdManager(Context context, AdSettings settings) {
        this.context = context;
        // The no-argument Handler binds to the calling thread's Looper, so the manager must be
        // constructed on a thread that has one; every post helper delivers on that thread.
        this.mainHandler = new Handler();
        // The loader gets this manager as its listener, which routes its results through the onAd
        // and onEula methods at the end of the class.
        this.loader = new AdLoader(context, CoreManager.getInstance().getApi(), settings, "ad", this, AdFactory.create(context));
        this.settings = settings;
    }

    /**
     * The handler is checked before posting so no task is queued without one, and again inside the
     * runnable because the field is read when the task runs and a later request may have replaced
     * it by then.
     */
    private void postAdNotFound() {
        if (this.adHandler != null) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    IADHandler current = AdManager.this.adHandler;
                    if (current != null) {
                        current.onAdNotFound();
                    }
                }
            });
        }
    }

    /**
     * Same double-checked posting as postAdNotFound.
     */
    private void postAdFound() {
        if (this.adHandler != null) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    IADHandler current = AdManager.this.adHandler;
                    if (current != null) {
                        current.onAdFound();
                    }
                }
            });
        }
    }

    private void postAdClosed() {
        if (this.adHandler != null) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    IADHandler current = AdManager.this.adHandler;
                    if (current != null) {
                        current.onAdClosed();
                    }
                }
            });
        }
    }

    private void postAdDisplayed() {
        if (this.adHandler != null) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    IADHandler current = AdManager.this.adHandler;
                    if (current != null) {
                        current.onAdDisplayed();
                    }
                }
            });
        }
    }

    /**
     * reason is final so the runnable can capture it.
     */
    private void postAdError(final int reason) {
        if (this.adHandler != null) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    IADHandler current = AdManager.this.adHandler;
                    if (current != null) {
                        current.onAdError(reason);
                    }
                }
            });
        }
    }

    /**
     * The EULA helpers check the handler only before posting, and they read the field again when
     * the runnable runs.
     */
    private void postEulaFound() {
        if (this.eulaHandler != null) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    AdManager.this.eulaHandler.onEulaFound();
                }
            });
        }
    }

    private void postEulaNotFound() {
        if (this.eulaHandler != null) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    AdManager.this.eulaHandler.onEulaNotFound();
                }
            });
        }
    }

    private void postEulaClosed() {
        if (this.eulaHandler != null) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    AdManager.this.eulaHandler.onEulaClosed();
                }
            });
        }
    }

    /**
     * Not a fallback request, so a reply that holds no ad is reported as onAdNotFound.
     */
    public void loadAd(IADHandler handler) {
        requestAd(handler, false);
    }

    // With isFallback set, a missing ad is reported as error 1 instead of "not found".
    public void requestAd(IADHandler handler, final boolean isFallback) {
        // The handler is stored before the enabled check so the disabled case can still post
        // not-found to it.
        adHandler = handler;

        if (!CoreManager.getInstance().isEnabled()) {
            postAdNotFound();
            return;
        }

        // A new executor per call keeps JSON building and the network post off the caller's
        // thread.
        Executors.newSingleThreadExecutor().submit(new Runnable() {
            public void run() {
                JSONObject event = CoreManager.getInstance().getApi().getRequestContext().createBody();
                JSONObject content = new JSONObject();
                try {
                    content.put("type", "interstitial");
                    event.put("content", content);
                } catch (JSONException e) {
                    postAdNotFound();
                    e.printStackTrace();
                    return;
                }

                String url = CoreManager.getInstance().getApi().getUrl("ad_to_serve");
                DeviceFingerprint fingerprint = CoreManager.getInstance().getApi().getRequestContext().getFingerprint();
                // Every outcome goes through the post helpers, so the handler is called on
                // mainHandler's thread whichever thread runs this callback.
                CoreManager.getInstance().getApi().post(url, fingerprint, 1, event.toString(), new ApiCallback() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject response = new JSONObject(data);
                            // Only the first key from keys() is checked, so {"ad":{...}} is loaded
                            // and {"error":...} is not. An empty object makes next() throw, and
                            // the catch below turns that into not-found.
                            if (((String) response.keys().next()).equals("ad")) {
                                // The result comes back through this manager's LoaderListener
                                // methods rather than here.
                                loader.load(response);
                            } else {
                                // isFallback is true only when showAd makes the request.
                                if (isFallback) {
                                    postAdError(1);
                                } else {
                                    postAdNotFound();
                                }
                            }
                        } catch (Exception e) {
                            // Parse and loader exceptions are reported as not-found even for a
                            // fallback request.
                            e.printStackTrace();
                            postAdNotFound();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String message) {
                        // The status code and isFallback are both ignored; any failure becomes
                        // not-found.
                        postAdNotFound();
                    }
                }, null);
            }
        });
    }

    /**
     * Mirrors requestAd, with content type "eula" and the launch endpoint.
     */
    public void loadEula(IEulaHandler handler) {
        this.eulaHandler = handler;

        if (!CoreManager.getInstance().isEnabled()) {
            postEulaNotFound();
            return;
        }

        Executors.newSingleThreadExecutor().submit(new Runnable() {
            public void run() {
                JSONObject event = CoreManager.getInstance().getApi().getRequestContext().createBody();
                JSONObject content = new JSONObject();
                try {
                    content.put("type", "eula");
                    event.put("content", content);
                } catch (JSONException e) {
                    postAdNotFound();
                    e.printStackTrace();
                    return;
                }

                String url = CoreManager.getInstance().getApi().getUrl("launch");
                DeviceFingerprint fingerprint = CoreManager.getInstance().getApi().getRequestContext().getFingerprint();
                CoreManager.getInstance().getApi().post(url, fingerprint, 1, event.toString(), new ApiCallback() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject response = new JSONObject(data);
                            if (((String) response.keys().next()).equals("ad")) {
                                // Passing this manager lets the loader report EULA results through
                                // onEulaFound, onEulaNotFound and onEulaClosed, which forward to
                                // eulaHandler.
                                loader.load(response, AdManager.this);
                            } else {
                                postEulaNotFound();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            postEulaNotFound();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String message) {
                        postEulaNotFound();
                    }
                }, null);
            }
        });
    }

    // Sends a launch event; the response is ignored.
    public void trackLaunch() {
        // When the core is disabled no request is sent and no handler is told.
        if (!CoreManager.getInstance().isEnabled()) {
            return;
        }

        Executors.newSingleThreadExecutor().submit(new Runnable() {
            public void run() {
                JSONObject event = CoreManager.getInstance().getApi().getRequestContext().createBody();
                JSONObject content = new JSONObject();
                try {
                    // The content object stays empty and has no type field, unlike the ad and EULA
                    // requests.
                    event.put("content", content);
                } catch (JSONException e) {
                    postAdNotFound();
                    e.printStackTrace();
                    return;
                }

                String url = CoreManager.getInstance().getApi().getUrl("launch");
                DeviceFingerprint fingerprint = CoreManager.getInstance().getApi().getRequestContext().getFingerprint();
                // Both outcomes are dropped, so a launch event never produces a handler callback.
                CoreManager.getInstance().getApi().post(url, fingerprint, 1, event.toString(), new ApiCallback() {
                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onFailure(int statusCode, String message) {}
                }, null);
            }
        });
    }

    /**
     * True only between a matching prediction and the next showAd or unmatched prediction.
     */
    public boolean isAdReady() {
        return this.ready;
    }

    public void predictAd(IADHandler handler) {
        this.adHandler = handler;

        // When the core is disabled the handler is called directly on the caller's thread rather
        // than through mainHandler.
        if (!CoreManager.getInstance().isEnabled()) {
            if (handler != null) {
                handler.onAdNotFound();
            }
            return;
        }

        Executors.newSingleThreadExecutor().submit(new Runnable() {
            public void run() {
                JSONObject event = CoreManager.getInstance().getApi().getRequestContext().createBody();
                JSONObject content = new JSONObject();
                try {
                    event.put("content", content);
                } catch (JSONException e) {
                    postAdNotFound();
                    e.printStackTrace();
                    return;
                }

                String url = CoreManager.getInstance().getApi().getUrl("predict");
                DeviceFingerprint fingerprint = CoreManager.getInstance().getApi().getRequestContext().getFingerprint();
                CoreManager.getInstance().getApi().post(url, fingerprint, 1, event.toString(), new ApiCallback() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject response = new JSONObject(data);
                            // The reply must start with a "predict" key whose value is
                            // "interstitial". For example, {"predict":"interstitial"} sets ready,
                            // while {"predict":"banner"} or {"ad":{...}} clear it.
                            if (((String) response.keys().next()).equals("predict") && response.get("predict").equals("interstitial")) {
                                // ready is set before the post is queued, so the posted callback
                                // sees it when it runs on the handler's thread.
                                ready = true;
                                postAdFound();
                            } else {
                                postAdNotFound();
                                // Clearing the flag means an older prediction can no longer be
                                // shown.
                                ready = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            postAdNotFound();
                            ready = false;
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String message) {
                        postAdNotFound();
                        // A network failure also withdraws any earlier prediction.
                        ready = false;
                    }
                }, null);
            }
        });
    }

    /**
     * showAd stores no handler itself; requestAd does that when ready is set.
     */
    public void showAd(IADHandler handler) {
        if (!CoreManager.getInstance().isEnabled()) {
            if (handler != null) {
                handler.onAdNotFound();
            }
            return;
        }

        // ready is cleared before the request, so each prediction allows exactly one show attempt.
        // requestAd then runs as a fallback, so a reply with no ad becomes onAdError(1).
        if (this.ready) {
            this.ready = false;
            requestAd(handler, true);
        } else if (handler != null) {
            // Error 2 means showAd was called without a ready prediction; it is delivered directly
            // on the caller's thread.
            handler.onAdError(2);
        }
    }

    /**
     * The loader calls these listener methods, and each one forwards through its post helper so
     * the handler runs on mainHandler's thread.
     */
    @Override
    public void onAdFound() {
        postAdFound();
    }

    @Override
    public void onAdNotFound() {
        postAdNotFound();
    }

    @Override
    public void onAdClosed() {
        postAdClosed();
    }

    @Override
    public void onAdDisplayed() {
        postAdDisplayed();
    }

    /**
     * The EULA callbacks follow the same relay through their post helpers to eulaHandler.
     */
    @Override
    public void onEulaFound() {
        postEulaFound();
    }

    @Override
    public void onEulaNotFound() {
        postEulaNotFound();
    }

    @Override
    public void onEulaClosed() {
        postEulaClosed();
    }
}
