/*
 * RxJava observer whose behaviour is fixed by the type passed in. Type 0 shows the message of a
 * code-200 response as a toast, and type 1 only reads the code. Type 2 fills
 * DeviceModelCache.modelPics from a non-empty model list, then queues a BackgroundTask with the
 * response and code 5 on the single-thread pool. Other types, errors and completion do nothing.
 */
package app.device.callback;

import com.lanberen.qsw.http.BaseResponse;
import com.lanberen.qsw.model.DeviceModelEntity;

import app.util.Logger;
import app.util.ThreadPoolHolder;
import app.util.ToastUtil;
import appservice.DeviceModelCache;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 按 type 处理接口返回结果的订阅者，type 2 读取云端机型列表并缓存机型图片
 */
public final class DeviceModelObserver implements Observer<BaseResponse> {

    public final int type;

    public DeviceModelObserver(int type) {
        this.type = type;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(BaseResponse response) {
        switch (type) {
            case 0:
                if (response != null && 200 == response.getCode()) {
                    ToastUtil.showCustomToast(response.getMsg());
                }
                break;
            case 1:
                if (response != null) {
                    response.getCode();
                }
                break;
            case 2:
                if (response != null && 200 == response.getCode()) {
                    // The data is treated as a list of DeviceModelEntity. A null or empty list
                    // skips both the caching and the background task.
                    if (response.getData() != null && ((List) response.getData()).size() > 0) {
                        List<DeviceModelEntity> modelEntityList = (List<DeviceModelEntity>) response.getData();
                        Logger.log("net===========read");
                        for (DeviceModelEntity entity : modelEntityList) {
                            // Entries are keyed by model name, so a later entry with the same name
                            // replaces an earlier one's picture.
                            DeviceModelCache.modelPics.put(entity.getModelName(), entity.getModelPic());
                        }
                        // The cache is filled before the task is queued, so that order holds
                        // whenever the task runs.
                        ThreadPoolHolder.singleThreadPool.postToExecutor(new BackgroundTask(response, 5));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }
}
