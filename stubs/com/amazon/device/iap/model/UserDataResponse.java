// Stand-in for the Amazon Appstore in-app purchasing SDK (com.amazon.device.iap.model.UserDataResponse).
package com.amazon.device.iap.model;

/**
 * Carries the request id, status and user data given at construction, unchanged, to the listener's
 * onUserDataResponse.
 */
public class UserDataResponse {

    public enum RequestStatus {
        SUCCESSFUL, FAILED, NOT_SUPPORTED
    }

    private final String requestId;
    private final RequestStatus requestStatus;
    private final UserData userData;

    public UserDataResponse(String requestId, RequestStatus requestStatus, UserData userData) {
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
}
