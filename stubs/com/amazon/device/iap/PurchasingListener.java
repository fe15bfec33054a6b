// Stand-in for the Amazon Appstore in-app purchasing SDK (com.amazon.device.iap.PurchasingListener):
// what the app implements. The served SDK (amazon-appstore-sdk 3.0.3) cannot load under
// Robolectric: its classes are class-file version 51 without stack map frames, so the JVM refuses
// them (VerifyError).
package com.amazon.device.iap;

import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.UserDataResponse;

public interface PurchasingListener {

    void onUserDataResponse(UserDataResponse response);

    void onProductDataResponse(ProductDataResponse response);

    void onPurchaseResponse(PurchaseResponse response);

    void onPurchaseUpdatesResponse(PurchaseUpdatesResponse response);
}
