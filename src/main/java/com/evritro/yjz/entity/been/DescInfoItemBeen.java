/*
 * One row of the records list in DescInfoResult.Data.items, with a setter for each field so JSON
 * can fill it.
 */
package com.evritro.yjz.entity.been;

/**
 * One apprentice in the apprentice record list.
 */
public class DescInfoItemBeen {
    private String nick;
    /**
     * Kept as the server's text; no date parsing happens here.
     */
    private String registerTime;
    private boolean valid;

    public String getNick() { return nick; }
    public void setNick(String nick) { this.nick = nick; }
    public String getRegisterTime() { return registerTime; }
    public void setRegisterTime(String registerTime) { this.registerTime = registerTime; }
    public boolean isValid() { return valid; }
    public void setValid(boolean valid) { this.valid = valid; }
}
