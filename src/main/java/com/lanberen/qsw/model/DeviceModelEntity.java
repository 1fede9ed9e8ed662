/*
 * Pairs a model name with a model picture string, both null until they are set; with no
 * constructor declared, Java's implicit one is used.
 */
package com.lanberen.qsw.model;

public class DeviceModelEntity {

    private String modelName;
    private String modelPic;

    public String getModelName() {
        return modelName;
    }

    public String getModelPic() {
        return modelPic;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setModelPic(String modelPic) {
        this.modelPic = modelPic;
    }
}
