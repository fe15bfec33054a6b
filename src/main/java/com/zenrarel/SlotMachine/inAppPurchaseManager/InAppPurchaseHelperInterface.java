/*
 * AmazonInAppPurchaseHelper calls queryInventoryStarted before its product query and
 * purchaseStarted before each purchase. The three overloads let one implementation accept the
 * result type of each store path.
 */
package com.zenrarel.SlotMachine.inAppPurchaseManager;

import android.os.Bundle;

import com.amazon.device.iap.model.Product;
import com.zenrarel.SlotMachine.util.InAppPurchase.Inventory;

import java.util.HashMap;

/**
 * Callbacks from the Play and Amazon billing helpers to the store screens: the price query has
 * started or returned (as a Play inventory, a Play sku-details bundle or Amazon products), and a
 * purchase has started or succeeded.
 */
public interface InAppPurchaseHelperInterface {

    void queryInventoryStarted();

    void queryInventorySuccessful(Inventory inventory);

    void queryInventorySuccessful(Bundle skuDetails);

    void queryInventorySuccessful(HashMap<String, Product> inventory);

    void purchaseStarted();

    void purchaseSuccessful();
}
