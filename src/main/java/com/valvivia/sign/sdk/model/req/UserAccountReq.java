/*
 * Request for creating a personal account, extending BaseParamReq with Lombok-generated accessors;
 * of its fields only isAuto has an initial value.
 */
package com.valvivia.sign.sdk.model.req;

import com.valvivia.sign.sdk.api.BaseParamReq;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 创建个人账户请求类
 */
@Data
public class UserAccountReq extends BaseParamReq {

    /**
     * Held as a String, so the codes listed in the annotation are not checked here.
     */
    @ApiModelProperty(value = "个人账号证件类型 19：中国大陆居民身份证；21：中国大陆居民临时身份证；13：护照", required = true)
    private String idType;

    @ApiModelProperty(value = "姓名", required = true)
    private String name;

    @ApiModelProperty(value = "身份证号", required = true)
    private String idNo;

    @ApiModelProperty(value = "手机号")
    private String mobile;

    /**
     * 是否静默签约 0：否 1：是 默认是1
     */
    @ApiModelProperty(value = "是否静默签约 0：否 1：是 默认是1", example = "1")
    private Integer isAuto = 1;
}
