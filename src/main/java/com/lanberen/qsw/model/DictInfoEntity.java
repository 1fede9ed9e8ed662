package com.lanberen.qsw.model;

/**
 * One entry of a backend dictionary: a label and its value.
 */
public class DictInfoEntity {
    private String dictLabel;
    private String dictValue;

    public String getDictLabel() {
        return dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }
}
