// Stand-in for the Fyber SDK (com.fyber.requesters.RequestError): a failed request's description.
package com.fyber.requesters;

public class RequestError {

    private final String description;

    public RequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
