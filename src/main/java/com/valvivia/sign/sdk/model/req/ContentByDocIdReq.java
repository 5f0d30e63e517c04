/*
 * Request for viewing a contract file's content, which names the flow by either merchant order
 * number or flow id, together with a docId.
 */
package com.valvivia.sign.sdk.model.req;

import com.valvivia.sign.sdk.api.BaseParamReq;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 合同文件内容查看
 */
@Data
public class ContentByDocIdReq extends BaseParamReq {

    @ApiModelProperty(value = "商户订单号,二选一")
    private String merchantOrderId;

    @ApiModelProperty(value = "合同签署流程id,二选一")
    private String flowId;

    @ApiModelProperty(value = "docId")
    private String docId;
}
