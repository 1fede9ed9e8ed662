package app.callback2;

// Marker for the network request helpers (AppHelper).
public interface RequestCallback {
}
