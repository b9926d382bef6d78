/*
 * Adds v beside the token that the BaseRequest getter exposes when the object is serialized.
 */
package com.evritro.yjz.entity.request;

public class ConfigRequest extends BaseRequest {
    private int v;

    public int getV() { return v; }
    public void setV(int v) { this.v = v; }
}
