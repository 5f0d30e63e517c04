/*
 * Checks which request fields SignUtils.setSignatureValue turns into key=value pairs and in what
 * order.
 */
package com.valvivia.sign.sdk.util;

import com.valvivia.sign.sdk.model.req.ContractB2cSignReq;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SignUtilsTest {

    /**
     * 按字段名排序,含父类的appId与nonceStr;sign、simpleFormFields、entSignType不参与;空白与null的值不参与
     */
    @Test
    public void setSignatureValueRules() {
        ContractB2cSignReq req = new ContractB2cSignReq();
        // The second argument becomes nonceStr.
        req.setBaseParams("app", "2026121718000001");
        req.setSignature("SIGN");
        req.setMerchantOrderId("M1");
        req.setContractName("  ");
        req.setSimpleFormFields(Collections.singletonMap("nameA", "x"));
        req.setEntSignType(1);

        // Blank contractName, signature, simpleFormFields and entSignType are absent;
        // signPlatform=1 appears though the test never sets it, and pairs come in name order.
        assertEquals(Arrays.asList("appId=app", "merchantOrderId=M1", "nonceStr=2026121718000001", "signPlatform=1"),
                SignUtils.setSignatureValue(req));
    }
}
