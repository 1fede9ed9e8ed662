/*
 * ICarManger.getTrackBack answers a TrackBackq request here with TrackBacks, or an error code and
 * message.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.car.TrackBacks;

/**
 * Vehicle platform result: TrackBacks.
 */
public interface Axc_TrackBack {

    void onSuccess(TrackBacks trackBacks);

    void onError(int code, String msg);
}
