/*
 * Sends requests to a remote signing service. Each public method signs its request object,
 * serializes it to JSON and posts it to a fixed path under the base url, returning the raw
 * response body. signRequest does the signing: it stamps appId and a time-based nonce onto the
 * BaseParamReq fields, then stores a signature built from the request's field strings plus the
 * secret. Signing must happen before serialization so that the JSON carries these fields. appId,
 * secret and url come from AbstractApiParams.
 */
package com.valvivia.sign.sdk;

import com.alibaba.fastjson.JSON;
import com.valvivia.sign.sdk.api.AbstractApiParams;
import com.valvivia.sign.sdk.api.BaseParamReq;
import com.valvivia.sign.sdk.model.req.CompanyAccountReq;
import com.valvivia.sign.sdk.model.req.ContentByDocIdReq;
import com.valvivia.sign.sdk.model.req.ContractB2cSignReq;
import com.valvivia.sign.sdk.model.req.CreateCompanySealReq;
import com.valvivia.sign.sdk.model.req.CreateTemplateReq;
import com.valvivia.sign.sdk.model.req.FactorAuthReq;
import com.valvivia.sign.sdk.model.req.UserAccountReq;
import com.valvivia.sign.sdk.util.Md5Utils;
import com.valvivia.sign.sdk.util.OkHttpUtil;
import com.valvivia.sign.sdk.util.SignUtils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class QbgClient extends AbstractApiParams {


    public QbgClient(String appId, String secret, String url) {
        super(appId, secret, url);
    }


    /**
     * 实名认证
     */
    public String invokeAuth(FactorAuthReq factorAuthReq) throws Exception {
        this.signRequest(factorAuthReq);
        String strJson = JSON.toJSONString(factorAuthReq);
        // The body is returned unparsed, so checking the service's result code is left to the
        // caller.
        return OkHttpUtil.httpPostJson(url+"/auth/factorAuth" , strJson);
    }

    /**
     * 创建企业账户
     */
    public String invokeCompanyAccount(CompanyAccountReq accountReq) throws Exception {
        this.signRequest(accountReq);
        String strJson = JSON.toJSONString(accountReq);
        return OkHttpUtil.httpPostJson(url+"/account/createCompanyAccount" , strJson);
    }

    /**
     * 创建企业印章
     */
    public String invokeCreateCompanySeal(CreateCompanySealReq sealReq) throws Exception {
        this.signRequest(sealReq);
        String strJson = JSON.toJSONString(sealReq);
        return OkHttpUtil.httpPostJson(url+"/seal/createCompanySeal" , strJson);
    }

    /**
     * 创建个人账户
     */
    public String invokeUserAccount(UserAccountReq accountReq) throws Exception {
        this.signRequest(accountReq);
        String strJson = JSON.toJSONString(accountReq);
        return OkHttpUtil.httpPostJson(url+"/account/createUserAccount" , strJson);
    }


    /**
     * 创建合同模板
     */
    public String invokeCreateTemplate(CreateTemplateReq templateReq) throws Exception {
        this.signRequest(templateReq);
        String strJson = JSON.toJSONString(templateReq);
        return OkHttpUtil.httpPostJson(url+"/template/create" , strJson);
    }


    /**
     * 自动签署
     */
    public String invokeContractAutoSign(ContractB2cSignReq paramReq) throws Exception {
        this.signRequest(paramReq);
        String strJson = JSON.toJSONString(paramReq);
        return OkHttpUtil.httpPostJson(url+"/contracts/autoSign" , strJson);
    }

    /**
     * 手动签署
     */
    public String invokeContractHandSign(ContractB2cSignReq paramReq) throws Exception {
        this.signRequest(paramReq);
        String strJson = JSON.toJSONString(paramReq);
        return OkHttpUtil.httpPostJson(url+"/contracts/handSign" , strJson);
    }

    /**
     * 签署文件下载
     */
    public String invokeContentByDocId(ContentByDocIdReq paramReq) throws Exception {
        this.signRequest(paramReq);
        String strJson = JSON.toJSONString(paramReq);
        return OkHttpUtil.httpPostJson(url+"/contracts/downLoad" , strJson);
    }

    /**
     * Changes req in place. If SignUtils returns null, no signature is set and the request is
     * still sent. Otherwise "key=<secret>" is appended last, the parts are joined with "&", and
     * the Md5Utils result is upper-cased. For example, parts a=1 and b=2 give
     * a=1&b=2&key=<secret>.
     */
    private void signRequest(BaseParamReq req) throws Exception {
        //设置公共参数
        req.setBaseParams(this.appId, getTimeStamp());

        // 生成签名
        List<String> list = SignUtils.setSignatureValue(req);
        if (null != list) {
            // The secret is added only to this local list and is not set on req.
            list.add(String.format("key=%s", this.secret));
            String signatureStr = StringUtils.join(list, "&");
            //md5加密,生成签名
            String signature = Md5Utils.toMD5(signatureStr).toUpperCase();
            //赋值签名
            req.setSignature(signature);
        }
    }

    /**
     * 获取时间戳
     */
    private static String getTimeStamp() {
        Timestamp ts = new Timestamp(System.currentTimeMillis());
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // calls. SS prints milliseconds with at least two digits: 7 ms ends in 07 and 345 ms ends
        // in 345. The nonce is therefore 16 or 17 characters long, and it is the same for two
        // calls made in the same millisecond.
        DateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSS");
        return sdf.format(ts);
    }

}
