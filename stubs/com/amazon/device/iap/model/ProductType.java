// Stand-in for the Amazon Appstore in-app purchasing SDK (com.amazon.device.iap.model.ProductType):
// the kind of item a receipt is for.
package com.amazon.device.iap.model;

public enum ProductType {
    CONSUMABLE
}
