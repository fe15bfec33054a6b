/*
 * Pairs a billing response code with a readable message built from IabHelper's description of that
 * code. Success means the code equals IabHelper.BILLING_RESPONSE_RESULT_OK.
 */
package com.zenrarel.SlotMachine.util.InAppPurchase;

/**
 * The result of an in-app billing operation: a response code and a message. A code of 0
 * (BILLING_RESPONSE_RESULT_OK) is success, anything else a failure.
 */
public class IabResult {
    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        // A null or blank message is replaced by the code's description. Otherwise the description
        // is appended, so "Refused" with code 1 becomes "Refused (response: " plus the description
        // of 1 plus ")".
        if (message == null || message.trim().length() == 0) {
            mMessage = IabHelper.getResponseDesc(response);
        }
        else {
            mMessage = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
    }
    public int getResponse() { return mResponse; }
    public String getMessage() { return mMessage; }
    public boolean isSuccess() { return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK; }
    public boolean isFailure() { return !isSuccess(); }
    public String toString() { return "IabResult: " + getMessage(); }
}
