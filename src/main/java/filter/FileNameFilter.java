package filter;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts entries whose name sorts before the cutoff (a millisecond time as a decimal string),
 * i.e. the push resource directories older than the cutoff.
 */
public final class FileNameFilter implements FilenameFilter {
    public final String cutoff;

    public FileNameFilter(String cutoff) {
        this.cutoff = cutoff;
    }

    @Override
    public final boolean accept(File dir, String name) {
        return name.compareTo(this.cutoff) < 0;
    }
}
