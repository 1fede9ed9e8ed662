package app.callback3;

/**
 * The body of a response: kind 0 holds the open HttpURLConnection, kind 2 the buffered source
 * over its stream.
 */
public final class ResponseBody2 {
    public final Object source;
    public final int kind;

    public ResponseBody2(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
