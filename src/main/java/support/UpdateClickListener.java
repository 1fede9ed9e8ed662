package support;

/**
 * Marker type of UpdateVersionDialog's listener: a download.Downloader.
 */
public interface UpdateClickListener {
}
