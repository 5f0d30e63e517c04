/*
 * Request for signing a B2C contract from a template. It names the order, template, initiator and
 * signers, and supplies values for the template's text fields. It also sets the signing platform,
 * seal type, callback and redirect addresses, and the enterprise signing mode.
 */
package com.valvivia.sign.sdk.model.req;

import com.valvivia.sign.sdk.api.BaseParamReq;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * @Description b2c合同模板签请求类
 */
@Data
public class ContractB2cSignReq extends BaseParamReq {

    @ApiModelProperty(value = "商户订单号", required = true)
    private String merchantOrderId;

    @ApiModelProperty(value = "模板id", required = true)
    private String templateId;

    @ApiModelProperty(value = "合同名称", required = true)
    private String contractName;

    @ApiModelProperty(value = "发起方账户id", required = true)
    private String initiatorAccountId;

    @ApiModelProperty(value = "签属方信息", required = true)
    private List<MoreAccountSignVo> accountSigns;

    /**
     * Each key names a text field in the template, and its value is written into that field.
     */
    @ApiModelProperty(value = "模板中预置简文本域单的key-value对,在模板填充过程中直接使用指定value进行key对应的文本域填充", required = true)
    private Map<String, Object> simpleFormFields;

    /**
     * Defaults to 1, H5 signing; several platforms are joined with commas, such as 1,2.
     */
    @ApiModelProperty(value = "指定用户签署的平台 空值表示不限平台 1:H5签 2:支付宝生活号签 3:微信小程序签(后续版本支持) 多种签署平台以英文逗号分隔")
    private String signPlatform = "1";

    @ApiModelProperty(value = "签署结果通知地址")
    private String notifyUrl;

    @ApiModelProperty(value = "页面签署完成后跳转地址")
    private String redirectUrl;

    @ApiModelProperty(value = "印章类型, 指定签署印章类型 为空则不限类型 0:手绘印章 1:模板印章 多种印章类型以英文逗号分隔")
    private String sealType;

    /**
     * Because this is an int, an unset value is 0, which selects automatic signing by the
     * initiating enterprise.
     */
    @ApiModelProperty(value = "企业签署方式, 0:发起企业自动签署, 1企业使用用户自动签署接口（融科）" +
            " 3企业无需签署")
    private int entSignType;
}
