// Stand-in for the Amazon Appstore in-app purchasing SDK (com.amazon.device.iap.model.Receipt): the
// members the app reads from a purchase receipt. The stand-in store never issues one.
package com.amazon.device.iap.model;

import org.json.JSONObject;

public interface Receipt {

    String getReceiptId();

    String getSku();

    ProductType getProductType();

    boolean isCanceled();

    JSONObject toJSON();
}
