/*
 * Built by BindPhoneActivity: the phone alone for sendSmsCode, then phone, code and inviter for
 * loginBySms.
 */
package com.evritro.yjz.entity.request;

public class SmsLoginRequest extends BaseRequest {
    private String phone;
    private String code;
    /**
     * Set only in the PHONE_STATUE_REGISTER case, from the openId held by MyApplication; otherwise
     * left null.
     */
    private String openId;
    private String inviter;

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getOpenId() { return openId; }
    public void setOpenId(String openId) { this.openId = openId; }
    public String getInviter() { return inviter; }
    public void setInviter(String inviter) { this.inviter = inviter; }
}
