package com.evritro.yjz.entity.request;

/**
 * Asks the config or the newest version for app version v.
 */
public class ConfigRequest extends BaseRequest {
    private int v;

    public int getV() { return v; }
    public void setV(int v) { this.v = v; }
}
