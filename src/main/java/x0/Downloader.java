package x0;

import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import app.callback2.PooledEntry;

/**
 * Two jobs in one class: a queue of pending event-bus entries (head to tail, linked by next; the
 * drainers poll it) and the holder of the security report service and its last result (DispatchTask
 * kind 20).
 */
public final class Downloader {
    public static DataReportResult reportResult;
    public final int kind;
    public PooledEntry head;
    public DataReportService reportService;

    public Downloader(int kind) {
        this.kind = kind;
    }

    public synchronized PooledEntry poll() {
        PooledEntry entry = head;
        if (entry != null) {
            head = entry.next;
        }
        return entry;
    }
}
