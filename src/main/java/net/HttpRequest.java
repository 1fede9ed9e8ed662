package net;

/**
 * A request: info (http.RequestInfo, the url), method, headers (DispatchHandler kind 20) and
 * body (body.HexLog, may be null).
 */
public final class HttpRequest {
    public Object info;
    public Object method;
    public Object headers;
    public Object body;
}
