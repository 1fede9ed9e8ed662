/*
 * Resolves a capability set for every record of a fetched device list. A record whose cached
 * LitePal row still has a matching key reuses that row; the manager fetches the rest.
 * getDeviceListCapability subscribes this observer on an io thread, so its single onNext does the
 * database read and JSON decoding off the main thread. pendingCount holds the records still
 * unresolved, and the cached path delivers the list when its decrement brings that count to zero.
 */
package com.pelvatix.library_core.manager.deviceManager;

import com.pelvatix.library_core.callback.IDeviceListCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.Capability;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.DeviceCapabilitySet;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.litepal.LitePal;

public class DeviceListCapabilityObserver implements Observer<String> {
    public final DeviceManagerManager manager;
    public final GetDeviceListRes res;
    /**
     * Starts at the record count and is shared by reference, through this observer, with each
     * per-record fetch callback created in onNext.
     */
    public final AtomicInteger pendingCount;
    public final IDeviceListCallback callback;

    public DeviceListCapabilityObserver(DeviceManagerManager manager, GetDeviceListRes res, AtomicInteger pendingCount, IDeviceListCallback callback) {
        this.manager = manager;
        this.res = res;
        this.pendingCount = pendingCount;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String value) {
        ZtLog.getInstance().e(DeviceManagerManager.TAG,
                "getDeviceList LitePal.findAll before deviceList size = " + res.getData().getRecords().size());

        // All cached rows are read once here, then searched linearly for each record.
        List<Capability> locals = LitePal.findAll(Capability.class);
        ZtLog.getInstance().e(DeviceManagerManager.TAG,
                "getDeviceList LitePal.findAll after capabilityList size = " + locals.size());

        for (GetDeviceListRes.CameraModel model : res.getData().getRecords()) {
            // A null key becomes "firstInit", the same value the detail lookups store for keyless
            // devices, so such a device that already has a row can be served from cache.
            if (model.getCapabilityKey() == null) {
                model.setCapabilityKey("firstInit");
            }
            Capability hit = null;
            for (int i = 0; i < locals.size(); i++) {
                if (locals.get(i).getUid() != null && locals.get(i).getUid().equals(model.getUid())) {
                    hit = locals.get(i);
                    break;
                }
            }
            // Example: row key "a" with record key "b" fetches; "b" with "b" decodes the cached
            // JSON; no row at all fetches.
            boolean needFetch = hit == null || hit.getCapabilityKey() == null
                    || hit.getCapabilityKey().isEmpty()
                    || !hit.getCapabilityKey().equals(model.getCapabilityKey());
            if (!needFetch) {
                ZtLog.getInstance().e(DeviceManagerManager.TAG,
                        "能力集没有变化,直接取数据库能力集字符串转化 --> count = " + pendingCount.get());
                DeviceCapabilitySet s = new Gson()
                        .fromJson(hit.getCapabilityJson(), DeviceCapabilitySet.class);
                model.setDeviceCapabilitySet(s);
                // Only the decrement that reaches zero delivers the list, on the main thread like
                // the fetched path.
                if (pendingCount.decrementAndGet() == 0 && callback != null) {
                    AndroidSchedulers.mainThread().scheduleDirect(() -> callback.onSuccess(res.getData()));
                }
            } else {
                ZtLog.getInstance().e(DeviceManagerManager.TAG, "首次或能力集有变化");
                // No decrement happens here for fetched records. Passing this observer gives the
                // callback access to the shared counter, list and callback.
                manager.getCapabilitySet(model.getUid(), new DeviceListCapabilityObserverCallback(this, model));
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
    }
}
