/*
 * token is static, so every request reads the one value that MyApplication and BindPhoneActivity
 * set.
 */
package com.evritro.yjz.entity.request;

/**
 * Base of every request; the login token goes out with each one.
 */
public class BaseRequest {
    public static String token = "";

    public String getToken() { return token; }
}
