package http;

import app.callback3.ResponseBody2;
import app.wheel.ArrayWheelAdapter;
import net.HttpRequest;

// Collects the parts of a response; code stays -1 until set.
public final class HttpResponseBuilder {
    public int code = -1;
    public String message;
    public ArrayWheelAdapter headers;
    public HttpRequest request;
    public ResponseBody2 body;
}
