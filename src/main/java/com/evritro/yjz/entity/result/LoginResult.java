/*
 * BindPhoneActivity saves data as the token once ResultUtil.checkCode accepts the answer.
 */
package com.evritro.yjz.entity.result;

/**
 * data is the token, or the openId with code 112.
 */
public class LoginResult extends BaseResult {
    private String data;

    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
