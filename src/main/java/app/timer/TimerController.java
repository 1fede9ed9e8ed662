package app.timer;

import android.content.Context;

import com.xiaomi.clientreport.processor.a_2;
import com.xiaomi.clientreport.processor.b_2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Report timer of the push SDK's client report: collects event and perf records in its processors
 * (DispatchTask kinds 15 and 16) and uploads them at 10 or after uploadDelay (DelayedTaskRunnable
 * kinds 2 and 3 start and stop it). The reporting itself belongs to the push stand-in, so an upload
 * only empties the processors.
 */
public final class TimerController {
    public static int timerId;
    public static int uploadDelay;
    public boolean running;
    public Context context;
    public a_2 eventProcessor;
    public b_2 perfProcessor;

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    /** Number of event records waiting. */
    public int eventCount() {
        int count = 0;
        if (eventProcessor != null) {
            for (ArrayList records : eventProcessor.b.values()) {
                count += records.size();
            }
        }
        return count;
    }

    /** Number of perf records waiting. */
    public int perfCount() {
        int count = 0;
        if (perfProcessor != null) {
            for (HashMap records : perfProcessor.b.values()) {
                count += records.size();
            }
        }
        return count;
    }

    public void flushEvents() {
        if (eventProcessor != null) {
            eventProcessor.b.clear();
        }
    }

    public void flushPerf() {
        if (perfProcessor != null) {
            perfProcessor.b.clear();
        }
    }
}
