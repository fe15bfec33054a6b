// Stand-in for the MdotM ads SDK (com.mdotm.android.view.MdotMNativeAd): a native ad; the
// stand-in never delivers one.
package com.mdotm.android.view;

public class MdotMNativeAd {
}
