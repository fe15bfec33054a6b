// Stand-in for AdMob mediation (com.google.ads.mediation.MediationAdRequest): the targeting handed
// to custom events; the app reads nothing from it.
package com.google.ads.mediation;

public final class MediationAdRequest {
}
