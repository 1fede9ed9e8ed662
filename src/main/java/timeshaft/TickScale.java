package timeshaft;

/**
 * One zoom level of the time shaft: seconds shown across the view, label and minor tick spacing,
 * and the content width in pixels (size, reset to defaultSize).
 */
public class TickScale {
    public int spanSeconds;
    public int labelInterval;
    public int minorInterval;
    public long size;
    public long defaultSize;
}
