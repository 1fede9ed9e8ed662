/*
 * Response carrying customer service contacts for a card. It declares its own code, msg and data
 * fields instead of extending BaseRes. CardData keeps the contacts as one escaped JSON string plus
 * an agent id, and getContact turns that string into a list of Contact objects. Each Contact holds
 * a WeChat QR code, a WeChat id and a mobile number. On every call the string is unescaped with
 * commons-lang3 and then parsed by Gson.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class GetCardCustomerServiceContactRes {

    private int code;
    private String msg;
    private CardData data;

    public GetCardCustomerServiceContactRes() {
    }

    public GetCardCustomerServiceContactRes(int code, String msg, CardData data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public CardData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(CardData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "GetCardCustomerServiceContactRes{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so building one with new needs a GetCardCustomerServiceContactRes
     * instance.
     */
    public class CardData{

        private String contact;
        private int agentId;

        public CardData() {
        }

        public CardData(String contact, int agentId) {
            this.contact = contact;
            this.agentId = agentId;
        }

        public int getAgentId() {
            return agentId;
        }

        /**
         * The setter stores a String while this getter returns a parsed list. Each call builds a
         * new list, so edits to it are not kept. Malformed text makes Gson throw instead of
         * returning an empty list.
         */
        public List<Contact> getContact() {

            // Null or empty text gives an empty list rather than null, so callers can loop over
            // the result without a null check.
            if (contact == null || contact.isEmpty()){
                return new ArrayList<>();
            }
            Gson gson = new Gson();
            // Example: stored text [{\"mobile\":\"123\"}] becomes [{"mobile":"123"}], which Gson
            // can read. Without this step the backslashes would make the text invalid JSON.
            String unescapeJson = StringEscapeUtils.unescapeJson(contact);
            // The anonymous TypeToken subclass keeps the generic type List<Contact> at runtime, so
            // Gson builds Contact objects for each element.
            Type type = new TypeToken<List<Contact>>(){}.getType();
            return gson.fromJson(unescapeJson,type);
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        /**
         * Stores the raw escaped text; it is only unescaped and parsed when getContact runs.
         */
        public void setContact(String contact) {
            this.contact = contact;
        }
        @Override
        public String toString() {
            return "CardData{" +
                    "contact='" + contact + '\'' +
                    ", agentId=" + agentId +
                    '}';
        }
    }

    /**
     * Static and Serializable, with only the implicit no-argument constructor, so values are
     * filled in through the setters or by Gson.
     */
    public static class Contact implements Serializable{
        //微信二维码
        private String wechatQRCode;
        //微信号
        private String wechat;
        //客服手机号
        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public String getWechat() {
            return wechat;
        }

        public String getWechatQRCode() {
            return wechatQRCode;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public void setWechatQRCode(String wechatQRCode) {
            this.wechatQRCode = wechatQRCode;
        }
    }

}
