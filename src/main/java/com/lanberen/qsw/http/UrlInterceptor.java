/*
 * Adds the bearer token and fixed app headers to each request, then checks textual responses for a
 * body code of 401 or 402 and posts the matching EventBus event. Such bodies must be read whole to
 * be checked, so they are rebuilt before return; other bodies pass through unread.
 */
package com.lanberen.qsw.http;

import app.util.Logger;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonParseException;
import com.lanberen.qsw.model.MessageEventCode;

import java.io.IOException;
import java.util.Set;


import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import session.UserSession;

public class UrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //重构请求
        Request.Builder builder = request.newBuilder();
        Headers requestHeader = request.headers();
        if (requestHeader != null) {
            Set<String> names = requestHeader.names();
            if (names != null) {
                // newBuilder already copied every header, so each name is removed before its
                // values are re-added, which avoids doubles.
                for (String key : names) {
                    // Every value of a name is kept, in its original order.
                    builder.removeHeader(key);
                    for (String value : requestHeader.values(key)) {
                        builder.addHeader(key, value);
                    }
                }
            }
        }

        // addHeader appends, so a same-named header already on the request is sent alongside
        // these.
        builder.addHeader("Authorization", "Bearer " + HttpClientManager.token);
        builder.addHeader("From-source", "applet");
        builder.addHeader("appId", "com.lanberen.qsw");
        builder.addHeader("appVersion", UserSession.versionName);
        Response response = chain.proceed(builder.build());
        ResponseBody body = response.body();
        MediaType contentType = body.contentType();
        String subtype = contentType != null ? contentType.subtype() : null;
        // Example: "application/json; charset=utf-8" gives subtype "json" and is checked;
        // "image/jpeg", or a body with no content type, is returned as is.
        if (subtype != null) {
            if (subtype.contains("json") || subtype.contains("xml")
                    || subtype.contains("plain") || subtype.contains("html")) {
                //根据content-type进行判断
                String bodyText = body.string();
                BaseResponse baseResponse = null;
                try {
                    // JSON that cannot map to BaseResponse throws JsonSyntaxException, a
                    // JsonParseException subclass, which is caught below.
                    baseResponse = GsonUtils.getGson().fromJson(bodyText, BaseResponse.class);
                } catch (JsonParseException e) {
                    // The body is not JSON, so it is passed on without a code check.
                }
                if (baseResponse != null) {
                    // Other codes post nothing; in every case the same text is returned to the
                    // caller.
                    if (baseResponse.getCode() == 402) {
                        Logger.log("post 402---------");
                        EventBus.getDefault().post(new MessageEventCode(MessageEventCode.ACTION_REQUEST_CODE_402));
                    }else if(baseResponse.getCode() == 401){
                        Logger.log("post 401---------");
                        EventBus.getDefault().post(new MessageEventCode(MessageEventCode.ACTION_REQUEST_CODE_401));
                    }
                }
                // string() consumed and closed the original body, so a new one is built from the
                // text for downstream readers.
                body = ResponseBody.create(contentType, bodyText);
                return response.newBuilder().body(body).build();
            }
        }
        return response;

    }
}
