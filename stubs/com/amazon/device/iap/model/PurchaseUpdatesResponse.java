// Stand-in for the Amazon Appstore in-app purchasing SDK
// (com.amazon.device.iap.model.PurchaseUpdatesResponse): with no store here there are no receipts.
package com.amazon.device.iap.model;

import java.util.Collections;
import java.util.List;

public class PurchaseUpdatesResponse {

    public enum RequestStatus {
        SUCCESSFUL, FAILED, NOT_SUPPORTED
    }

    private final String requestId;
    private final RequestStatus requestStatus;
    private final UserData userData;

    public PurchaseUpdatesResponse(String requestId, RequestStatus requestStatus, UserData userData) {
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

    public List<Receipt> getReceipts() {
        return Collections.emptyList();
    }

    /**
     * Always false; the SDK answers true while more receipts remain for another getPurchaseUpdates
     * call.
     */
    public boolean hasMore() {
        return false;
    }
}
