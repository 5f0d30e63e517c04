/*
 * Holds the appId, signature and nonce fields that request types share; QbgClient fills them
 * through setBaseParams and then setSignature before serializing.
 */
package com.valvivia.sign.sdk.api;

import java.io.Serializable;

public abstract class BaseParamReq implements Serializable {
    //appId
    public String appId;
    //签名
    public String sign;
    //随机字符串,取当前时间戳
    public String nonceStr;

    public String getAppId() {
        return appId;
    }


    public String getSign() {
        return sign;
    }


    public String getNonceStr() {
        return nonceStr;
    }


    public void setBaseParams(String appId , String nonceStr) {
        this.appId = appId;
        this.nonceStr=nonceStr;
    }

    public void setSignature(String signature) {
        this.sign = signature;
    }
}
