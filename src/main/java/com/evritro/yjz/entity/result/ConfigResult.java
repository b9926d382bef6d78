/*
 * data is a flat string map, so a new config key arrives without any change to this class.
 */
package com.evritro.yjz.entity.result;

import java.util.Map;

/**
 * data holds wechatAppId and the page links by name.
 */
public class ConfigResult extends BaseResult {
    private Map<String, String> data;

    public Map<String, String> getData() { return data; }
    public void setData(Map<String, String> data) { this.data = data; }
}
