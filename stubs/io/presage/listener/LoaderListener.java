// Stand-in for the Presage SDK (io.presage.listener.LoaderListener): the loader events the app's
// AdManager implements.
package io.presage.listener;

public interface LoaderListener {

    void onAdFound();

    void onAdNotFound();

    void onAdClosed();

    void onAdDisplayed();
}
