/*
 * One node of the region tree in LocalListResult: the provinces sit in Data.all, each with its
 * cities in subs.
 */
package com.evritro.yjz.entity.been;

import java.util.List;

/**
 * A region; a province carries its cities in subs.
 */
public class LocalItem {
    private String uri;
    private String name;
    private List<LocalItem> subs;
    /**
     * Marks the node kind directly, so code need not infer it from whether subs is null or empty.
     */
    private boolean province;

    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<LocalItem> getSubs() { return subs; }
    public void setSubs(List<LocalItem> subs) { this.subs = subs; }
    public boolean isProvince() { return province; }
    public void setProvince(boolean province) { this.province = province; }
}
