// Stand-in for the Amazon Appstore in-app purchasing SDK (com.amazon.device.iap.model.ProductDataResponse):
// with no store here it carries no products.
package com.amazon.device.iap.model;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ProductDataResponse {

    public enum RequestStatus {
        SUCCESSFUL, FAILED, NOT_SUPPORTED
    }

    private final String requestId;
    private final RequestStatus requestStatus;

    public ProductDataResponse(String requestId, RequestStatus requestStatus) {
        this.requestId = requestId;
        this.requestStatus = requestStatus;
    }

    public String getRequestId() {
        return requestId;
    }

    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    /**
     * Always empty; the SDK maps each found sku to its product and lists the others under
     * getUnavailableSkus.
     */
    public Map<String, Product> getProductData() {
        return Collections.emptyMap();
    }

    public Set<String> getUnavailableSkus() {
        return Collections.emptySet();
    }
}
