/*
 * Request for real-name verification, extending BaseParamReq; Lombok @Data generates accessors,
 * and only name and ID number are marked required, while mobile, bank card and product code may be
 * omitted.
 */
package com.valvivia.sign.sdk.model.req;

import com.valvivia.sign.sdk.api.BaseParamReq;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 实名认证请求类
 */
@Data
public class FactorAuthReq extends BaseParamReq {

    @ApiModelProperty(value = "姓名", required = true)
    private String userName;

    @ApiModelProperty(value = "身份证号", required = true)
    private String idNo;

    @ApiModelProperty(value = "手机号")
    private String mobile;

    @ApiModelProperty(value = "银行卡")
    private String bankNo;

    @ApiModelProperty(value = "产品编码", example = "40")
    private String productCode;
}
