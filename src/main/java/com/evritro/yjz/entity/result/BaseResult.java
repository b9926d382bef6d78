/*
 * Every answer class extends this, so that ResultUtil.checkCode can take any result and read its
 * code and msg.
 */
package com.evritro.yjz.entity.result;

/**
 * Every answer of the server: code 200 is success, 112 asks to bind a phone, 401 a bad token.
 */
public class BaseResult {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
