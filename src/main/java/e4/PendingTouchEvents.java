package e4;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Touch events held back to be replayed on a view later, and the "downTime_pointerId" keys of the
 * events already replayed.
 */
public final class PendingTouchEvents {
    public final ArrayList<MotionEvent> events = new ArrayList<>();
    public final Set<String> dispatchedIds = new HashSet<>();
}
