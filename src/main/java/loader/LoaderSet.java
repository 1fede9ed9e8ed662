/*
 * Decodes a base64 image data URL into an in-memory stream for Glide, checking the prefix, the
 * comma and the base64 marker in turn and throwing IllegalArgumentException at the first failed
 * check.
 */
package loader;

import android.util.Base64;

import com.bumptech.glide.load.model.DataUrlLoader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Glide's data-URL stream opener (kind 7): decodes a base64 "data:image" URL into a stream.
 */
public final class LoaderSet implements DataUrlLoader.DataDecoder<InputStream> {
    public final int kind;

    public LoaderSet(int kind) {
        this.kind = kind;
    }

    @Override
    public InputStream decode(String url) {
        if (!url.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int comma = url.indexOf(',');
        if (comma == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        // Only the header before the first comma is checked: "data:image/png;base64,..." passes,
        // while "data:image/svg+xml,<svg" fails here.
        if (!url.substring(0, comma).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        // Base64.decode also throws IllegalArgumentException on malformed base64, the same type
        // the checks above throw.
        return new ByteArrayInputStream(Base64.decode(url.substring(comma + 1), Base64.DEFAULT));
    }

    @Override
    public void close(InputStream stream) throws IOException {
        stream.close();
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
