package com.pelvatix.library_core.platform.bean.base;

/**
 * Envelope of the platform replies: {"code":…,"message":…,"data":…}. Platform calls treat
 * code 200 as success, the cloud record calls 0. data is the payload type given by each response.
 */
public class BaseRes<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "BaseRes{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
