package download;

import support.UpdateClickListener;

/**
 * UpdateVersionDialog's listener: the screen that showed the dialog (a HomeActivity) and the
 * UpdateEntity whose url is downloaded.
 */
public final class Downloader implements UpdateClickListener {
    public final Object activity;
    public final Object entity;

    public Downloader(Object activity, Object entity) {
        this.activity = activity;
        this.entity = entity;
    }
}
