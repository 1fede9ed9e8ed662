package app.device.callback;

import com.lanberen.qsw.activity.SettingActivity;

/**
 * Sets the cache size text, so it must run on the main thread.
 */
public final class SettingNameUpdater implements Runnable {
    public final SettingActivity activity;
    public final String name;

    public SettingNameUpdater(SettingActivity settingActivity, String str) {
        this.activity = settingActivity;
        this.name = str;
    }

    @Override
    public final void run() {
        this.activity.binding.cacheSizeText.setText(this.name);
    }
}
