/* Stand-in for the Shanyan SDK's auth page texts (see OneKeyLoginManager). */
package com.chuanglan.shanyan_sdk.tool;

/**
 * Only stores the two texts and nothing reads them back, whereas the SDK's config styles its auth
 * page.
 */
public class ShanYanUIConfig {
    private String navText;
    private String logBtnText;

    public static class Builder {
        private final ShanYanUIConfig config = new ShanYanUIConfig();

        public Builder setNavText(String text) {
            config.navText = text;
            return this;
        }

        public Builder setLogBtnText(String text) {
            config.logBtnText = text;
            return this;
        }

        public ShanYanUIConfig build() {
            return config;
        }
    }
}
