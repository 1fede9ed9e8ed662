package app.support;

import com.lanberen.qsw.model.PlayMoreSetEntity;

/**
 * 播放更多设置页回调
 */

public interface PlayMoreSetCallback {
    /**
     * 设置项改变
     *
     * @param index   设置项索引
     * @param setData {@link PlayMoreSetEntity}
     */
    void onPlayMoreSetChanged(int index, PlayMoreSetEntity setData);
}
