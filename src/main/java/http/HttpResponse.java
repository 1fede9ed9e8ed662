/*
 * Holds a finished response whose fields are taken from a builder at construction; the headers are
 * wrapped in a new DispatchHandler, while request and body are the builder's own references.
 */
package http;

import app.callback3.DispatchHandler;
import app.callback3.ResponseBody2;
import net.HttpRequest;

// A finished response, made from a HttpResponseBuilder.
public final class HttpResponse {
    public final HttpRequest request;
    public final int code;
    public final String message;
    public final DispatchHandler headers;
    public final ResponseBody2 body;

    public HttpResponse(HttpResponseBuilder builder) {
        this.request = builder.request;
        // A builder whose code was never set gives -1 here.
        this.code = builder.code;
        this.message = builder.message;
        this.headers = new DispatchHandler(builder.headers);
        this.body = builder.body;
    }
}
