/*
 * Callback contract for ad lookup outcomes: found, not found, displayed or error.
 */
package com.zenrarel.library.adlibrary_dev;

public interface AppPresageAdListener {
    public void onAdFound();

    public void onAdNotFound();

    public void onAdDisplayed();

    public void onAdError();
}
