// Stand-in for the Presage SDK (io.presage.helper.AdSettings): the ad settings handed to the app's
// AdManager; it reads nothing from them.
package io.presage.helper;

public class AdSettings {
}
