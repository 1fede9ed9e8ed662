package body;

import java.io.IOException;

import okio.BufferedSink;

// A request body: its content type and the bytes written to the connection.
public abstract class HexLog {

    public abstract MediaType contentType();

    public abstract void writeTo(BufferedSink sink) throws IOException;

    public static final class MediaType {
        public final String value;

        public MediaType(String value) {
            this.value = value;
        }
    }
}
