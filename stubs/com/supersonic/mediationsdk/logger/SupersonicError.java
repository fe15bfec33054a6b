// Stand-in for the Supersonic mediation SDK (com.supersonic.mediationsdk.logger.SupersonicError):
// an error the app logs.
package com.supersonic.mediationsdk.logger;

public class SupersonicError {

    private final String message;

    public SupersonicError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
