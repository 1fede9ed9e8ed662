package appservice;

/**
 * Marker type of the device-list result callback: the observer casts it back to the caller
 * (SplashAdActivity's MultiCallback) to reach the screen.
 */
public interface AdCallback {
}
