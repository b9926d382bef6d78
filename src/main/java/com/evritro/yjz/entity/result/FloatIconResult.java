/*
 * Answer whose data holds one title and url; the url suits BaseFragment.openUrl, which shows a
 * toast instead of opening anything when the url is empty.
 */
package com.evritro.yjz.entity.result;

/**
 * The float icon's activity: its title and link.
 */
public class FloatIconResult extends BaseResult {
    private Data data;

    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    /** Float icon activity. */
    public static class Data {
        private String title;
        private String url;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
    }
}
