/*
 * Static converters. One copies a preset-point response model into a local entity; the other wraps
 * call-status values into an MQTT message.
 */
package app.util;

import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes;
import session.UserSession;
import com.lanberen.qsw.model.CollectionPosEntity;
import com.lanberen.qsw.mqtt.model.MqttCallStatusModel;

public abstract class ModelConverter {
    /**
     * Copies the six fields one to one. A null collectionModel throws NullPointerException.
     */
    public static CollectionPosEntity toPosEntity(GetPresetPointListRes.CollectionModel collectionModel) {
        CollectionPosEntity entity = new CollectionPosEntity();
        entity.setId(collectionModel.getId());
        entity.setFile(collectionModel.getFile());
        entity.setIsDefault(collectionModel.getIsDefault());
        entity.setName(collectionModel.getName());
        entity.setPicPath(collectionModel.getPicPath());
        entity.setPresetIndex(collectionModel.getPresetIndex());
        return entity;
    }

    /**
     * Fills the data object, attaches it to the model and sets message type 2. Arguments are
     * stored as given, with no null checks.
     */
    public static MqttCallStatusModel buildCallStatus(String deviceNumber, String callId, String callStatus) {
        MqttCallStatusModel model = new MqttCallStatusModel();
        MqttCallStatusModel.MqttCallStatusData data = new MqttCallStatusModel.MqttCallStatusData();
        data.setDeviceNumber(deviceNumber);
        data.setCallId(callId);
        data.setCallStatus(callStatus);
        // The member user id is read from UserSession at call time, not passed in by the caller.
        data.setMemberUserId(UserSession.userId);
        model.setData(data);
        model.setMsgType(2);
        return model;
    }
}
