/*
 * Request body that carries a phone token, the inviter, an openId and the device's Android id,
 * beside the inherited login token.
 */
package com.evritro.yjz.entity.request;

public class RegisterRequest extends BaseRequest {
    /**
     * A separate value from the login token in BaseRequest; the caller sets it from whatever
     * issued it.
     */
    private String phoneToken;
    private String inviter;
    private String openId;
    private String androidId;

    public String getPhoneToken() { return phoneToken; }
    public void setPhoneToken(String phoneToken) { this.phoneToken = phoneToken; }
    public String getInviter() { return inviter; }
    public void setInviter(String inviter) { this.inviter = inviter; }
    public String getOpenId() { return openId; }
    public void setOpenId(String openId) { this.openId = openId; }
    public String getAndroidId() { return androidId; }
    public void setAndroidId(String androidId) { this.androidId = androidId; }
}
