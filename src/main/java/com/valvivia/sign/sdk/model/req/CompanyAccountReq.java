/*
 * Carries the data for a company account request: the company's identity, the legal person's or
 * agent's identity, optional contact and business licence details, and a silent-signing flag that
 * starts at 1. Lombok's @Data generates the accessors, and the Swagger annotations mark which
 * fields are required.
 */
package com.valvivia.sign.sdk.model.req;

import com.valvivia.sign.sdk.api.BaseParamReq;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CompanyAccountReq extends BaseParamReq {

    @ApiModelProperty(value = "企业名称", required = true)
    private String organizeName;

    /**
     * The document type is sent as a code string, for example 11 for a unified social credit code;
     * legalIdType uses a separate set of codes.
     */
    @ApiModelProperty(value = "企业账号证件类型 10：企业组织机构代码 11：企业统一社会信用代码 12：企业工商注册号", required = true)
    private String organizeType;

    @ApiModelProperty(value = "统一社会信用代码", required = true)
    private String organizeCode;

    @ApiModelProperty(value = "个人账号证件类型 19：中国大陆居民身份证；21：中国大陆居民临时身份证；13：护照", required = true)
    private String legalIdType;

    @ApiModelProperty(value = "法人/代理人姓名", required = true)
    private String legalName;

    @ApiModelProperty(value = "法人/代理人证件号", required = true)
    private String legalIdNo;

    @ApiModelProperty(value = "法人/代理人手机号")
    private String mobile;

    @ApiModelProperty(value = "企业邮箱")
    private String email;

    /**
     * Neither of the two business licence fields is marked required.
     */
    @ApiModelProperty(value = "营业执照Url")
    private String creditCodeUrl;

    @ApiModelProperty(value = "营业执照")
    private String creditCodeStr;

    /**
     * 是否静默签约 0：否 1：是 默认是1
     */
    @ApiModelProperty(value = "是否静默签约 0：否 1：是 默认是1", example = "1")
    private Integer isAuto = 1;
}
