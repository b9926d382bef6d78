/*
 * Adds one id field beside the inherited token.
 */
package com.evritro.yjz.entity.request;

public class RedBagRequest extends BaseRequest {
    private String id;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
