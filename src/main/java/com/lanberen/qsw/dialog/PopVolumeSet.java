/*
 * A bottom popup with a seek bar that starts at the volume given to the constructor and a label
 * showing that value as a percentage; slider changes are handled by a VolumeSeekListener built
 * with this popup.
 */
package com.lanberen.qsw.dialog;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.lxj.xpopup.core.BottomPopupView;
import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseActivity;

import app.support.VolumeChangeCallback;
import app.support.VolumeSeekListener;

public class PopVolumeSet extends BottomPopupView {


    public AppCompatSeekBar volumeSeekBar;
    public int volume;

    public TextView volumeText;
    public VolumeChangeCallback progressListener;

    /**
     * volume is used directly as seek bar progress, so it is in the bar's units.
     */
    public PopVolumeSet(BaseActivity baseActivity, int volume) {
        super(baseActivity);
        this.volume = volume;
    }

    @Override
    public final void onCreate() {
        this.volumeSeekBar = (AppCompatSeekBar) findViewById(R.id.sb_volume_change);
        this.volumeText = (TextView) findViewById(R.id.tv_volume_progress);
        // Example: volume 60 gives a label ending in "60%" and sets progress to 60.
        this.volumeText.setText("设备音量" + this.volume + "%");
        this.volumeSeekBar.setProgress(this.volume);
        this.volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
    }

    public void setOnProgressChangedListener(VolumeChangeCallback volumeChangeCallback) {
        this.progressListener = volumeChangeCallback;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.pop_volume_st;
    }

}
