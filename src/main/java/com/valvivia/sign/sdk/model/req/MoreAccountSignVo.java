/*
 * Describes one signer in a multi-party signing: their account id, the keyword marking where they
 * sign, their place in the signing order and an optional seal id.
 */
package com.valvivia.sign.sdk.model.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class MoreAccountSignVo implements Serializable {

    /**
     * A fixed value keeps serialized instances readable after compatible changes to this class.
     */
    private static final long serialVersionUID = -1L;

    /**
     * 签署人 账号Id
     */
    @ApiModelProperty(value = "签署方账户id", required = true)
    private String accountId;

    /**
     * 标志的关键字
     */
    @ApiModelProperty(value = "标志的关键字", required = true)
    private String signKey;

    /**
     * 签署顺序
     */
    @ApiModelProperty(value = "签署顺序", required = true)
    private Integer orderBy = 1;

    /**
     * The only field here not marked as required.
     */
    @ApiModelProperty(value = "印章id")
    private String signSealId;
}
