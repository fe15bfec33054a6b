/*
 * Parses the purchase JSON into fields once, in the constructor. The raw JSON and the signature
 * are kept exactly as given, so they can be passed on unchanged.
 */
package com.zenrarel.SlotMachine.util.InAppPurchase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One in-app purchase as the store reports it: the purchase data JSON and its signature.
 */
public class Purchase {
    String mItemType;  // "inapp"
    String mOrderId;
    String mPackageName;
    String mSku;
    long mPurchaseTime;
    int mPurchaseState;
    String mDeveloperPayload;
    String mToken;
    String mOriginalJson;
    String mSignature;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        // Only malformed JSON throws. A missing key becomes an empty string or zero through the
        // opt getters, so a purchase can carry an empty SKU or token.
        JSONObject o = new JSONObject(mOriginalJson);
        mOrderId = o.optString("orderId");
        mPackageName = o.optString("packageName");
        mSku = o.optString("productId");
        mPurchaseTime = o.optLong("purchaseTime");
        mPurchaseState = o.optInt("purchaseState");
        mDeveloperPayload = o.optString("developerPayload");
        // The token comes from "token", or from "purchaseToken" when "token" is absent.
        mToken = o.optString("token", o.optString("purchaseToken"));
        mSignature = signature;
    }

    public String getItemType() { return mItemType; }
    public String getOrderId() { return mOrderId; }
    public String getSku() { return mSku; }
    public String getDeveloperPayload() { return mDeveloperPayload; }
    public String getToken() { return mToken; }
    public String getOriginalJson() { return mOriginalJson; }
    public String getSignature() { return mSignature; }

    @Override
    public String toString() { return "PurchaseInfo(type:" + mItemType + "):" + mOriginalJson; }
}
