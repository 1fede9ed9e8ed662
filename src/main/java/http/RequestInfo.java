package http;

// The address of a request.
public final class RequestInfo {
    public String url;
}
