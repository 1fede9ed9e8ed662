/*
 * Shows one download progress value on the progress bar, posted from DownloadCallback so it runs
 * on the main thread.
 */
package app.device.callback;

public final class DownloadProgressTask implements Runnable {
    public final DownloadCallback callback;
    public final double progress;

    public DownloadProgressTask(DownloadCallback callback, double progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override public final void run() {
        // The cast drops the fraction instead of rounding, so 42.9 shows as 42.
        this.callback.activity.binding.progressBar.setProgress((int) this.progress);
    }
}
