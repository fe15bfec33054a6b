/*
 * Holds two maps keyed by SKU. The package-private add methods fill them from billing code in this
 * package, and the public getters read them.
 */
package com.zenrarel.SlotMachine.util.InAppPurchase;

import java.util.HashMap;
import java.util.Map;

/**
 * What the store reported for the player: details (JSON) of the SKUs asked for and the purchases
 * the player owns. Empty until the store fills it.
 */
public class Inventory {
    Map<String, String> mSkuMap = new HashMap<String, String>();
    Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

    /**
     * The constructor is package-private, so only classes in this package can create an inventory.
     */
    Inventory() { }

    /** Returns the listing details (JSON) of a SKU, or null when the store gave none. */
    public String getSkuDetails(String sku) {
        return mSkuMap.get(sku);
    }

    /** Returns the purchase of a SKU, or null when the player does not own it. */
    public Purchase getPurchase(String sku) {
        return mPurchaseMap.get(sku);
    }

    /** Returns whether the player owns the SKU. */
    public boolean hasPurchase(String sku) {
        return mPurchaseMap.containsKey(sku);
    }

    void addSkuDetails(String sku, String detailsJson) {
        mSkuMap.put(sku, detailsJson);
    }

    void addPurchase(Purchase p) {
        // The purchase is keyed by its own SKU, so a second purchase with the same SKU replaces
        // the first.
        mPurchaseMap.put(p.getSku(), p);
    }
}
