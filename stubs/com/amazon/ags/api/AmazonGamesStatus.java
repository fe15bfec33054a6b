// Stand-in for Amazon GameCircle (com.amazon.ags.api.AmazonGamesStatus): why the service is not
// ready. Here the player is never signed in.
package com.amazon.ags.api;

public enum AmazonGamesStatus {
    NOT_SIGNED_IN
}
