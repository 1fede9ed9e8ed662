/*
 * Interface for hosts that supply a NoOpFfmpegCallback handler, a Context, an identifier, and a
 * String-to-String getString lookup.
 */
package app.base;

import android.content.Context;

public interface ComponentHost {
    NoOpFfmpegCallback getHandler();
    Context getContext();
    String getIdentifier();
    String getString(String str);
}
