// Stand-in for the Amazon Appstore in-app purchasing SDK (com.amazon.device.iap.model.Product): the
// members the app reads from a store product. The stand-in store lists none.
package com.amazon.device.iap.model;

public interface Product {

    String getSku();

    String getPrice();
}
