// Stand-in for the Vungle video ads SDK (com.vungle.publisher.AdConfig): the global ad settings
// object the app keeps; it reads nothing from it.
package com.vungle.publisher;

public class AdConfig {
}
