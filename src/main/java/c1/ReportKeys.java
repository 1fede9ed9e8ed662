package c1;

import app.stats.PerfRecord;

/**
 * Keys of client report records: records with the same key are merged.
 */
public final class ReportKeys {
    public static String keyOf(PerfRecord record) {
        return record.type + "#" + record.code;
    }
}
