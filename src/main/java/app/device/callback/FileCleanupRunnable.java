/*
 * Runnable with two jobs selected by mode. Mode 0 toasts the given text. Any other mode treats the
 * text as a directory path and deletes each entry that FileNameFilter accepts for a cutoff time,
 * logging every deletion.
 */
package app.device.callback;

import com.meizu.cloud.pushinternal.DebugLogger;

import java.io.File;
import app.util.ToastUtil;
import filter.FileNameFilter;
import storage.FileDeleteUtil;

public final class FileCleanupRunnable implements Runnable {
    public final int mode;
    public final String text;

    public FileCleanupRunnable(String str, int i) {
        this.mode = i;
        this.text = str;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ToastUtil.showCustomToast(this.text);
                return;
            default:
                // The cutoff is the current time minus 86400000 ms, passed to the filter as a
                // decimal string.
                String valueOf = String.valueOf(System.currentTimeMillis() - 86400000L);
                File file = new File(this.text);
                File[] fileArr = new File[0];
                // A path that is not a directory leaves the array empty, so nothing is deleted or
                // logged.
                if (file.isDirectory()) {
                    fileArr = file.listFiles(new FileNameFilter(valueOf));
                }
                for (File file2 : fileArr) {
                    FileDeleteUtil.delete(file2.getPath());
                    DebugLogger.i("AbstractPushNotification", "Delete file directory " + file2.getName() + "\n");
                }
                return;
        }
    }
}
