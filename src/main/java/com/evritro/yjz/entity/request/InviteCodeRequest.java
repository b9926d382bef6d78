/*
 * Adds one code field beside the inherited token.
 */
package com.evritro.yjz.entity.request;

public class InviteCodeRequest extends BaseRequest {
    private String code;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
}
