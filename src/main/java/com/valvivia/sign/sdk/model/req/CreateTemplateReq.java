/*
 * Request for creating a template from a name plus either a URL or base64 file content, with
 * optional parameters.
 */
package com.valvivia.sign.sdk.model.req;

import com.valvivia.sign.sdk.api.BaseParamReq;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CreateTemplateReq extends BaseParamReq {

    @ApiModelProperty(value = "模板名称", required = true)
    private String templateName;

    /**
     * The annotation marks this and templateBase64Str as alternatives; the class itself does not
     * check that only one is set.
     */
    @ApiModelProperty("模板Url地址,二选一")
    private String templateUrl;

    @ApiModelProperty("模板文件base64,二选一")
    private String templateBase64Str;

    @ApiModelProperty("模板内参数")
    private String params;
}
