/*
 * One activity red bag as the server sends it, a plain bean with a setter for each field so a JSON
 * parser can fill it.
 */
package com.evritro.yjz.entity.been;

/**
 * An activity red bag; received once this user has claimed it.
 */
public class ActivityRedBagBeen {
    private String id;
    private String title;
    /**
     * Kept as text, so the client does no rounding on it.
     */
    private String money;
    private boolean received;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public boolean isReceived() { return received; }
    public void setReceived(boolean received) { this.received = received; }
}
