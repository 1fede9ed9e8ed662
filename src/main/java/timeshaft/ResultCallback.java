package timeshaft;

import java.util.Calendar;

/**
 * Events of a TimerShaftBar: touch down/up, the edited range, scrolling stopped, and the play time
 * picked once the finger is up.
 */
public interface ResultCallback {
    void onTouchDown();

    void onTouchUp();

    void onRangeChanged(long start, long end);

    void onScrollIdle();

    void onPlayTimeSelected(Calendar calendar);
}
