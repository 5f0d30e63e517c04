/*
 * Runs each QbgClient call against a local SignServiceStub. The stub is started once for the class
 * with the client's appId and secret, and stopped after all tests. Most tests send a request,
 * print the raw answer and use data() to require code 0 before checking fields of the returned
 * data. The signing tests share one request builder. The download test chains an auto-sign into a
 * fetch by merchant order id. The last test checks that a client with a different secret gets a
 * non-zero code.
 */
package com.valvivia.sign.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvivia.sign.sdk.model.req.CompanyAccountReq;
import com.valvivia.sign.sdk.model.req.ContentByDocIdReq;
import com.valvivia.sign.sdk.model.req.ContractB2cSignReq;
import com.valvivia.sign.sdk.model.req.CreateCompanySealReq;
import com.valvivia.sign.sdk.model.req.CreateTemplateReq;
import com.valvivia.sign.sdk.model.req.FactorAuthReq;
import com.valvivia.sign.sdk.model.req.MoreAccountSignVo;
import com.valvivia.sign.sdk.model.req.UserAccountReq;
import com.valvivia.sign.stub.SignServiceStub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ClientTest {

    private static final String appId = "sdk-test-app";
    private static final String key = "sdk-test-secret";
    private static SignServiceStub stub;
    private final String host = "http://localhost:" + stub.getPort();
    private final QbgClient client = new QbgClient(appId, key, host);

    @BeforeClass
    public static void startStub() throws Exception {
        // Port 0 is passed, and host is built from whatever getPort reports. appId and key are
        // shared with the client so that its signatures can match.
        stub = SignServiceStub.start(0, appId, key);
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    /**
     * 断言服务应答成功,返回其data
     */
    private static JSONObject data(String answer) {
        // The raw answer is used as the assertion message, so a failed code check shows the whole
        // response.
        JSONObject json = JSON.parseObject(answer);
        assertEquals(answer, 0, json.getIntValue("code"));
        return json.getJSONObject("data");
    }


    @Test
    public void invokeAuth() throws Exception {
        FactorAuthReq factorAuthReq = new FactorAuthReq();
        factorAuthReq.setUserName("姓名");
        factorAuthReq.setIdNo("11010519491231002X");
        factorAuthReq.setMobile("手机号");
        factorAuthReq.setBankNo("银行卡");
        factorAuthReq.setProductCode("40");
        String invoke = client.invokeAuth(factorAuthReq);
        System.out.println(invoke);
        // getBooleanValue reads a missing field as false, so an answer without verified fails the
        // test.
        assertTrue(data(invoke).getBooleanValue("verified"));
    }


    @Test
    public void invokeCompanyAccount() throws Exception {
        CompanyAccountReq req = new CompanyAccountReq();
        req.setOrganizeName("企业名称");
        req.setOrganizeType("11");
        req.setOrganizeCode("统一社会信用代码");
        req.setLegalIdType("19");
        req.setLegalName("法人/代理人姓名");
        req.setLegalIdNo("法人/代理人证件号");
        req.setCreditCodeUrl("营业执照Url");
        req.setMobile("法人/代理人手机号");
        req.setIsAuto(1);
        String invoke = client.invokeCompanyAccount(req);
        System.out.println(invoke);
        assertNotNull(data(invoke).getString("accountId"));
    }


    @Test
    public void invokeCreateCompanySeal() throws Exception {
        CreateCompanySealReq req = new CreateCompanySealReq();
        req.setSignAccountId("账户id");
        req.setText("签名/印章图片上生成的文本");
        req.setSealAlias("印章名称");
        String invoke = client.invokeCreateCompanySeal(req);
        System.out.println(invoke);
        assertNotNull(data(invoke).getString("sealId"));
    }

    @Test
    public void invokeUserAccount() throws Exception {
        UserAccountReq req = new UserAccountReq();
        req.setIdType("19");
        req.setName("姓名");
        req.setIdNo("身份证号");
        req.setMobile("手机号");
        req.setIsAuto(1);
        String invoke = client.invokeUserAccount(req);
        System.out.println(invoke);
        assertNotNull(data(invoke).getString("accountId"));
    }


    @Test
    public void createTemplate() throws Exception {
        CreateTemplateReq templateReq = new CreateTemplateReq();
        templateReq.setTemplateName("模板名称");
        templateReq.setTemplateUrl("模板Url地址,二选一");
        templateReq.setTemplateBase64Str("模板文件base64,二选一");
        String invoke = client.invokeCreateTemplate(templateReq);
        System.out.println(invoke);
        assertNotNull(data(invoke).getString("templateId"));
    }


    @Test
    public void autoSign() throws Exception {
        // Each call builds a fresh request with a new merchant order id.
        ContractB2cSignReq b2cSignReq = getNewSignReq();

        System.out.println("自动签署,请求参数:{}"+b2cSignReq);
        String value = client.invokeContractAutoSign(b2cSignReq);
        System.out.println("自动签署,通知结束返回结果:{}"+value);
        JSONObject data = data(value);
        assertNotNull(data.getString("flowId"));
        // The auto-sign answer must already report SIGNED, while handSign below expects SIGNING.
        assertEquals("SIGNED", data.getString("status"));

    }


    @Test
    public void handSign() throws Exception {
        ContractB2cSignReq b2cSignReq = getNewSignReq();

        System.out.println("手动签署,请求参数:{}"+b2cSignReq);
        String value = client.invokeContractHandSign(b2cSignReq);
        System.out.println("手动签署,通知结束返回结果:{}"+value);
        JSONObject data = data(value);
        assertNotNull(data.getString("flowId"));
        // The hand-sign answer must report SIGNING, not SIGNED.
        assertEquals("SIGNING", data.getString("status"));

    }

    /**
     * Builds a signing request with two signers and seven form fields. System.nanoTime gives each
     * call its own merchantOrderId, which invokeContentByDocId uses to find the flow it just
     * created.
     */
    public ContractB2cSignReq getNewSignReq(){
        ContractB2cSignReq req = new ContractB2cSignReq();

        //签署平台
        req.setSignPlatform("1");
        //商户订单号
        req.setMerchantOrderId(String.valueOf(System.nanoTime()));
        //  模板id
        req.setTemplateId("模板id");
        //合同名称
        req.setContractName("合同名称");
        //合同跳转地址(签署完后跳转到指定页面)
        req.setRedirectUrl("页面签署完成后跳转地址");
        //签署通知地址
        req.setNotifyUrl("签署结果通知地址");
        //  发起方账户id
        req.setInitiatorAccountId("发起方账户id");
        //签署方列表
        List<MoreAccountSignVo> list = new ArrayList<>();
        MoreAccountSignVo signVo3 = new MoreAccountSignVo();
        // The two signers share the account id and keyword and both leave signSealId empty; they
        // differ only in orderBy, 1 and 2.
        signVo3.setAccountId("签署方账户id");
        //印章id与印章标识关键字
        signVo3.setSignSealId("");
        signVo3.setSignKey("标志的关键字");
        signVo3.setOrderBy(1);
        list.add(signVo3);
        MoreAccountSignVo signVo2 = new MoreAccountSignVo();
        signVo2.setAccountId("签署方账户id");
        signVo2.setSignSealId("");
        signVo2.setSignKey("标志的关键字");
        signVo2.setOrderBy(2);
        list.add(signVo2);

        req.setAccountSigns(list);
        //简单表单字段和值
        Map<String,Object> simpleFormFields = new HashMap<>(12);
        simpleFormFields.put("serialnu", "SN-2022041618824554");
        simpleFormFields.put("nameA", "xxx");
        simpleFormFields.put("nameB", "xxx");
        simpleFormFields.put("DateA", "2022-xx-xx");
        simpleFormFields.put("DateB", "2022-xx-xx");
        simpleFormFields.put("idNo", "xx");
        simpleFormFields.put("iphone", "xx");
        req.setSimpleFormFields(simpleFormFields);
        return req;
    }

    @Test
    public void invokeContentByDocId() throws Exception {
        ContractB2cSignReq b2cSignReq = getNewSignReq();
        // A flow is auto-signed first so that there is a contract to fetch; its flowId is kept for
        // the check below.
        String flowId = data(client.invokeContractAutoSign(b2cSignReq)).getString("flowId");

        ContentByDocIdReq req = new ContentByDocIdReq();
        // The lookup uses the merchant order id, not flowId. The answer must map back to the same
        // flowId and order id, with status SIGNED.
        req.setMerchantOrderId(b2cSignReq.getMerchantOrderId());
        String invoke = client.invokeContentByDocId(req);
        System.out.println(invoke);
        JSONObject contract = data(invoke);
        assertEquals(flowId, contract.getString("flowId"));
        assertEquals(b2cSignReq.getMerchantOrderId(), contract.getString("merchantOrderId"));
        assertEquals("SIGNED", contract.getString("status"));
    }

    @Test
    public void wrongSecretIsRefused() throws Exception {
        // Same appId and host, but the signature is computed with a secret the stub was not given.
        QbgClient wrongClient = new QbgClient(appId, "wrong-secret", host);
        // An empty UserAccountReq is enough here. The answer is parsed directly because data()
        // would fail on the non-zero code.
        JSONObject answer = JSON.parseObject(wrongClient.invokeUserAccount(new UserAccountReq()));
        assertNotEquals(0, answer.getIntValue("code"));
    }




}
