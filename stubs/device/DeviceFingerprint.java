// Stand-in for the Presage ad SDK's device fingerprint (package "device" as io.presage.AdManager
// imports it): the SDK is not served here; no fingerprint is taken, the request context hands none.
package device;

public class DeviceFingerprint {
}
