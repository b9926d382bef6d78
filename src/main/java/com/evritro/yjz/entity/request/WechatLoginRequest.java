/*
 * Pairs a code with an inviter, beside the inherited token, for the WeChat login call.
 */
package com.evritro.yjz.entity.request;

public class WechatLoginRequest extends BaseRequest {
    private String code;
    private String inviter;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getInviter() { return inviter; }
    public void setInviter(String inviter) { this.inviter = inviter; }
}
