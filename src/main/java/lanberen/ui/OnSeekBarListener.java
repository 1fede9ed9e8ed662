/*
 * Declares callbacks for a progress value and for a VerticalSeekBar being attached.
 */
package lanberen.ui;

import com.lanberen.qsw.weight.VerticalSeekBar;

public interface OnSeekBarListener {
    public void onProgressChanged(int progress);
    public void onSeekBarAttached(VerticalSeekBar seekBar);
}
