/*
 * Tracks the volume popup's seek bar. The label and stored volume follow every progress change,
 * and the popup's callback gets the stored value once when tracking stops.
 */
package app.support;

import android.widget.SeekBar;

import com.lanberen.qsw.dialog.PopVolumeSet;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final PopVolumeSet popup;

    public VolumeSeekListener(PopVolumeSet popVolumeSet) {
        this.popup = popVolumeSet;
    }
    
        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PopVolumeSet volumeSet = this.popup;
        volumeSet.volumeText.setText("设备音量" + progress + "%");
        volumeSet.volume = progress;
    }
    
        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
    }
    
        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
        PopVolumeSet volumeSet = this.popup;
        VolumeChangeCallback volumeChangeListener = volumeSet.progressListener;
        // Reporting only on stop avoids one callback per drag step. Progress set in code updates
        // volume but reaches the callback only on a later stop.
        if (volumeChangeListener != null) {
            volumeChangeListener.onVolumeChanged(volumeSet.volume);
        }
    }
}
