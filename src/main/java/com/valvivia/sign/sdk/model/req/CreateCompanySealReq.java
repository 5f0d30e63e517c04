/*
 * Request body for creating a company seal: it carries the signing account, the seal alias, the
 * signature-area size, the seal text lines, the template and the colour. Lombok @Data generates
 * the accessors, equals, hashCode and toString, and the class extends BaseParamReq.
 */
package com.valvivia.sign.sdk.model.req;

import com.valvivia.sign.sdk.api.BaseParamReq;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CreateCompanySealReq extends BaseParamReq {

    @ApiModelProperty(value = "账户id", required = true)
    private String signAccountId;

    @ApiModelProperty(value = "印章名称", required = true)
    private String sealAlias;

    @ApiModelProperty("印章签名域宽度")
    private String width;

    @ApiModelProperty("印章签名域长度")
    private String height;

    @ApiModelProperty("企业章横向文")
    private String hText;

    @ApiModelProperty("企业章下弦文")
    private String qText;

    @ApiModelProperty(value = "签名/印章图片上生成的文本", required = true)
    private String text;

    /**
     * Defaults to 1, the round seal with a five-pointed star, so a request that never sets it
     * still sends a template type.
     */
    @ApiModelProperty(value = "模板类型 1:ROUND_STAR 圆形有五角星章 " +
            "2:ROUND_NONE 圆形无五角星章 " +
            "3:OVAL_STAR 椭圆有五角星印章 " +
            "4:OVAL_NONE 椭圆无五角星印章 " +
            "创建企业模板印章时必填")
    private Integer templateType = 1;

    /**
     * Defaults to 1, which the annotation lists as red.
     */
    @ApiModelProperty(value = "印章颜色 1：RED 红色 2：BLUE 蓝色 3：BLACK 黑色")
    private Integer color = 1;
}
