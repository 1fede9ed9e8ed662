/*
 * Gson type token that keeps the full generic type BaseResponse<List<DeviceModelEntity>>, so
 * parsing yields typed model entities.
 */
package appservice;

import com.google.gson.reflect.TypeToken;
import com.lanberen.qsw.http.BaseResponse;
import com.lanberen.qsw.model.DeviceModelEntity;

import java.util.List;

class DeviceModelListType extends TypeToken<BaseResponse<List<DeviceModelEntity>>> {

}
