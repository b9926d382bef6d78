package com.evritro.yjz.entity.event;

/**
 * Posted when the user has logged in; the login screens close on it.
 */
public class LoginEvent {
    private boolean login;

    public boolean isLogin() { return login; }
    public void setLogin(boolean login) { this.login = login; }
}
