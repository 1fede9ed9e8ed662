// Stand-in for the Meizu push SDK's BasicPushStatus (com.meizu.cloud.pushsdk.platform.message):
// a result code and message.
package com.meizu.cloud.pushsdk.platform.message;

import java.io.Serializable;

public class BasicPushStatus implements Serializable {
    public static final String SUCCESS_CODE = "200";

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
