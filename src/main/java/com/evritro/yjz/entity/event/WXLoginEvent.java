/*
 * Carries one code string from the poster to its subscribers.
 */
package com.evritro.yjz.entity.event;

public class WXLoginEvent {
    private String code;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
}
