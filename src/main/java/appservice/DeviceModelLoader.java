/*
 * When run, fills DeviceModelCache from device_model.json in the app data directory. The file is
 * read whole as UTF-8 and parsed with Gson into a response wrapping a list of models, and each
 * model's name is mapped to its picture. The cache is left untouched on a read or parse failure, a
 * code other than 200, an empty list or an already filled cache.
 */
package appservice;

import com.lanberen.qsw.App;
import com.lanberen.qsw.http.BaseResponse;
import com.lanberen.qsw.model.DeviceModelEntity;

import app.util.Logger;
import v4.FileDeleter;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import com.blankj.utilcode.util.GsonUtils;

import okio.BufferedSource;
import okio.Okio;

/**
 * 设备型号缓存
 */
public final class DeviceModelLoader implements Runnable {

    @Override
    public void run() {
        // Stays empty if reading fails; Gson returns null for empty input, so the checks below
        // stop there.
        String localJson = "";
        File localFile = new File(FileDeleter.dataDir(App.instance) + "device_model.json");
		BufferedSource source = null;
		try {
            source = Okio.buffer(Okio.source(localFile));
			localJson = source.readUtf8();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (source != null) {
					source.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

        Type listType = new DeviceModelListType().getType();
        BaseResponse<List<DeviceModelEntity>> deviceModelResponse = null;
        try {
        	// Malformed JSON throws here and is swallowed, which leaves the response null.
        	deviceModelResponse = GsonUtils.getGson().fromJson(localJson, listType);
        } catch (Exception e) {

        }

        if (deviceModelResponse != null) {
            if (deviceModelResponse.getCode() == 200) {
                if (deviceModelResponse.getData() != null && deviceModelResponse.getData().size() > 0) {

                    if (DeviceModelCache.modelPics.isEmpty()) {
                        Logger.info("local===========read");
                        List<DeviceModelEntity> modelList = deviceModelResponse.getData();

                        for (DeviceModelEntity e : modelList) {
                            // A repeated model name keeps the picture of its last entry.
                            DeviceModelCache.modelPics.put(e.getModelName(), e.getModelPic());
                        }

                    }

                }
            }
        }
    }
}
