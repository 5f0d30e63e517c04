/*
 * Holds the appId, signing secret and service url that subclasses read through protected fields
 * set by the constructor.
 */
package com.valvivia.sign.sdk.api;

/**
 * 客户端公共参数:商户appId、签名密钥与服务地址
 */
public abstract class AbstractApiParams {
    //appId
    protected String appId;
    //签名密钥
    protected String secret;
    //服务地址
    protected String url;

    public AbstractApiParams(String appId, String secret, String url) {
        this.appId = appId;
        this.secret = secret;
        this.url = url;
    }
}
