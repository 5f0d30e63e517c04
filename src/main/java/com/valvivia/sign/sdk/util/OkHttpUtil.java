/*
 * POSTs JSON through one shared OkHttp client and returns the response text.
 */
package com.valvivia.sign.sdk.util;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtil {

    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    /**
     * One client serves all calls, so its connection pool is reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * POST json请求,返回响应体文本
     */
    public static String httpPostJson(String url, String json) throws IOException {
        Request request = new Request.Builder().url(url).post(RequestBody.create(json, JSON_TYPE)).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            // The body is returned for any HTTP status; try-with-resources closes the response.
            return response.body().string();
        }
    }
}
