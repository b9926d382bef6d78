/*
 * Answer of the version check: data gives the newest version code and name, a description and the
 * url of the APK.
 */
package com.evritro.yjz.entity.result;

/**
 * The newest version and where its APK is.
 */
public class UpdateResult extends BaseResult {
    private Data data;

    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    /** Newest version. */
    public static class Data {
        /**
         * An int, so it can be compared with the installed app's versionCode; a missing value
         * reads as 0.
         */
        private int versionCode;
        private String versionName;
        private String desc;
        private String url;

        public int getVersionCode() { return versionCode; }
        public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
        public String getVersionName() { return versionName; }
        public void setVersionName(String versionName) { this.versionName = versionName; }
        public String getDesc() { return desc; }
        public void setDesc(String desc) { this.desc = desc; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
    }
}
