// Stand-in for the Amazon Appstore in-app purchasing SDK (com.amazon.device.iap.model.UserData):
// the store user; with no store here both fields are null.
package com.amazon.device.iap.model;

public class UserData {

    private final String userId;
    private final String marketplace;

    public UserData(String userId, String marketplace) {
        this.userId = userId;
        this.marketplace = marketplace;
    }

    public String getUserId() {
        return userId;
    }

    public String getMarketplace() {
        return marketplace;
    }
}
