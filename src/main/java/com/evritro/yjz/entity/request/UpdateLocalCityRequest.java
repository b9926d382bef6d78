/*
 * Adds one uri field beside the inherited token.
 */
package com.evritro.yjz.entity.request;

public class UpdateLocalCityRequest extends BaseRequest {
    private String uri;

    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
}
