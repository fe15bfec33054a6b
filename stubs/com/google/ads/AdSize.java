// Stand-in for the AdMob mediation banner size (com.google.ads.AdSize), handed to custom banner
// events; the app reads nothing from it.
package com.google.ads;

public final class AdSize {
}
