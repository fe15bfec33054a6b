// Stand-in for the Fyber SDK (com.fyber.ads.AdFormat): the ad kind a requester reports on.
package com.fyber.ads;

public enum AdFormat {
    OFFER_WALL
}
