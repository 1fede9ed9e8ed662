package app.push;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

// A library file found inside an APK: the open zip and its entry.
public final class ReedSolomonEncoder {
    public final int kind;
    public ZipFile zipFile;
    public ZipEntry entry;

    public ReedSolomonEncoder(int kind) {
        this.kind = kind;
    }
}
