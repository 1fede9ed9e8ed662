package providers;

// Creates a new object on each call.
public interface Provider {
    Object create();
}
