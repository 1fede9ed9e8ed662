package q;

import java.util.Comparator;

/**
 * Orders stream quality levels for CameraModelHelp.supportQuality. Mode 0, the only one used,
 * is ascending, so the list runs from the lowest quality to the highest.
 */
public final class QualityComparator implements Comparator<Integer> {
    public final int mode;

    public QualityComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Integer left, Integer right) {
        return left.compareTo(right);
    }
}
