/*
 * Callbacks for RockerView: start, each position change as a RockerEvent, and finish.
 */
package com.lanberen.qsw.weight;

public interface RockerListener {
    /**
     * 回调滑动的位置
     *
     */
    void onRockerChanged(RockerView.RockerEvent event);

    /**
     * 触发开始回调
     */
    void onStart();

    /**
     * 触发结束回调
     */
    void onFinish();
}
