package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of saveOverseas. UserManager fixes type to 1 and appCode and appFlag to 2; those three
 * key names are inferred from the sibling requests.
 */
public class SaveOverseasReq {

    private String tell;
    private String email;
    private String password;
    private int type;
    private String uuid;
    private String captcha;
    private String countryNo;
    private int appCode;
    private int appFlag;

    public SaveOverseasReq(String tell, String email, String password, int type, String uuid, String captcha, String countryNo, int appCode, int appFlag) {
        this.tell = tell;
        this.email = email;
        this.password = password;
        this.type = type;
        this.uuid = uuid;
        this.captcha = captcha;
        this.countryNo = countryNo;
        this.appCode = appCode;
        this.appFlag = appFlag;
    }
}
