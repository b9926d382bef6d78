/*
 * Posted on EventBus by BindPhoneActivity with login set to true after a successful login.
 */
package com.evritro.yjz.entity.event;

public class LoginEvent {
    private boolean login;

    public boolean isLogin() { return login; }
    public void setLogin(boolean login) { this.login = login; }
}
