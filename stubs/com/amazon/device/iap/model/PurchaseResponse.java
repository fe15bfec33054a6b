// Stand-in for the Amazon Appstore in-app purchasing SDK (com.amazon.device.iap.model.PurchaseResponse):
// with no store here a purchase never succeeds and carries no receipt.
package com.amazon.device.iap.model;

public class PurchaseResponse {

    public enum RequestStatus {
        SUCCESSFUL, ALREADY_PURCHASED, INVALID_SKU, FAILED, NOT_SUPPORTED
    }

    private final String requestId;
    private final RequestStatus requestStatus;
    private final UserData userData;

    public PurchaseResponse(String requestId, RequestStatus requestStatus, UserData userData) {
        this.requestId = requestId;
        this.requestStatus = requestStatus;
        this.userData = userData;
    }

    public String getRequestId() {
        return requestId;
    }

    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    public UserData getUserData() {
        return userData;
    }

    public Receipt getReceipt() {
        return null;
    }
}
