// Stand-in for the Chartboost SDK (com.chartboost.sdk.Model.CBError): the error kinds the app's
// delegate receives.
package com.chartboost.sdk.Model;

public final class CBError {

    public enum CBImpressionError {
        NO_AD_FOUND
    }

    public enum CBClickError {
        URI_INVALID
    }

    private CBError() {
    }
}
