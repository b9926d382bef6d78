package com.evritro.yjz.entity.event;

/**
 * The WeChat auth answer: its code, null when the user refused.
 */
public class WXLoginEvent {
    private String code;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
}
