/*
 * 远程电子合同签署服务的替身(stand-in),不是真实服务:真实服务在此无法访问,
 * 本类用 JDK 自带的 HttpServer 在本机提供 QbgClient 调用的八个接口,
 * 校验 appId 与签名,并在内存中保存账户、印章、模板与合同。
 */
package com.valvivia.sign.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.valvivia.sign.sdk.api.BaseParamReq;
import com.valvivia.sign.sdk.model.req.CompanyAccountReq;
import com.valvivia.sign.sdk.model.req.ContentByDocIdReq;
import com.valvivia.sign.sdk.model.req.ContractB2cSignReq;
import com.valvivia.sign.sdk.model.req.CreateCompanySealReq;
import com.valvivia.sign.sdk.model.req.CreateTemplateReq;
import com.valvivia.sign.sdk.model.req.FactorAuthReq;
import com.valvivia.sign.sdk.model.req.MoreAccountSignVo;
import com.valvivia.sign.sdk.model.req.UserAccountReq;
import com.valvivia.sign.sdk.util.SignUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import org.apache.commons.lang3.StringUtils;

public class SignServiceStub {

    /** 身份证号前17位的加权因子(GB 11643) */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private final String appId;
    private final String secret;
    private final HttpServer server;
    /** 账户、印章、模板,按各自id */
    private final Map<String, Object> records = new ConcurrentHashMap<>();
    /** 合同,按flowId */
    private final Map<String, JSONObject> contracts = new ConcurrentHashMap<>();

    private SignServiceStub(int port, String appId, String secret) throws IOException {
        this.appId = appId;
        this.secret = secret;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route("/auth/factorAuth", FactorAuthReq.class, req -> new JSONObject().fluentPut("verified", validIdNo(req.getIdNo())));
        route("/account/createUserAccount", UserAccountReq.class, req -> store("accountId", req));
        route("/account/createCompanyAccount", CompanyAccountReq.class, req -> store("accountId", req));
        route("/seal/createCompanySeal", CreateCompanySealReq.class, req -> store("sealId", req));
        route("/template/create", CreateTemplateReq.class, req -> {
            if (StringUtils.isAllBlank(req.getTemplateUrl(), req.getTemplateBase64Str())) {
                throw new IllegalArgumentException("模板Url地址与模板文件base64需二选一");
            }
            return store("templateId", req);
        });
        route("/contracts/autoSign", ContractB2cSignReq.class, req -> sign(req, "SIGNED"));
        route("/contracts/handSign", ContractB2cSignReq.class, req -> sign(req, "SIGNING"));
        route("/contracts/downLoad", ContentByDocIdReq.class, req -> contracts.values().stream()
                .filter(c -> c.getString("flowId").equals(req.getFlowId())
                        || req.getMerchantOrderId() != null && req.getMerchantOrderId().equals(c.getString("merchantOrderId")))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("合同不存在")));
    }

    /**
     * 在本机回环地址的端口上启动(0表示任取空闲端口),只认一个商户的appId与密钥
     */
    public static SignServiceStub start(int port, String appId, String secret) throws IOException {
        SignServiceStub stub = new SignServiceStub(port, appId, secret);
        stub.server.start();
        return stub;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * 参数:端口 appId 密钥
     */
    public static void main(String[] args) throws IOException {
        SignServiceStub stub = start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("签署服务替身已启动: http://localhost:" + stub.getPort());
    }

    private <T extends BaseParamReq> void route(String path, Class<T> type, Function<T, JSONObject> work) {
        server.createContext(path, exchange -> {
            JSONObject answer;
            try {
                T req = JSON.parseObject(exchange.getRequestBody(), type);
                checkSign(req);
                answer = new JSONObject().fluentPut("code", 0).fluentPut("msg", "success").fluentPut("data", work.apply(req));
            } catch (Exception e) {
                answer = new JSONObject().fluentPut("code", 1).fluentPut("msg", StringUtils.defaultString(e.getMessage(), e.toString()));
            }
            byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /**
     * 按 SignUtils 的规则加上 key=密钥 重算签名,与请求中的 sign 比对
     */
    private void checkSign(BaseParamReq req) throws NoSuchAlgorithmException {
        if (!appId.equals(req.getAppId())) {
            throw new IllegalArgumentException("appId不存在");
        }
        List<String> list = SignUtils.setSignatureValue(req);
        list.add("key=" + secret);
        byte[] digest = MessageDigest.getInstance("MD5").digest(String.join("&", list).getBytes(StandardCharsets.UTF_8));
        if (!String.format("%032X", new BigInteger(1, digest)).equals(req.getSign())) {
            throw new IllegalArgumentException("签名错误");
        }
    }

    private static boolean validIdNo(String idNo) {
        if (idNo == null || !idNo.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < ID_WEIGHTS.length; i++) {
            sum += (idNo.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return "10X98765432".charAt(sum % 11) == idNo.charAt(17);
    }

    private JSONObject store(String idName, Object record) {
        String id = newId();
        records.put(id, record);
        return new JSONObject().fluentPut(idName, id);
    }

    private JSONObject sign(ContractB2cSignReq req, String status) {
        List<MoreAccountSignVo> signers = new ArrayList<>(req.getAccountSigns());
        signers.sort(Comparator.comparing(MoreAccountSignVo::getOrderBy));
        String flowId = newId();
        contracts.put(flowId, new JSONObject()
                .fluentPut("flowId", flowId)
                .fluentPut("merchantOrderId", req.getMerchantOrderId())
                .fluentPut("contractName", req.getContractName())
                .fluentPut("templateId", req.getTemplateId())
                .fluentPut("signers", signers)
                .fluentPut("simpleFormFields", req.getSimpleFormFields())
                .fluentPut("status", status));
        return new JSONObject().fluentPut("flowId", flowId).fluentPut("status", status);
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
