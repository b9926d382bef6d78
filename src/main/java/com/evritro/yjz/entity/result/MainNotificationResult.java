/*
 * Answer whose data is a list of Notice objects, each holding an id and a content text.
 */
package com.evritro.yjz.entity.result;

import java.util.List;

/**
 * Notices of the notice board.
 */
public class MainNotificationResult extends BaseResult {
    private List<Notice> data;

    public List<Notice> getData() { return data; }
    public void setData(List<Notice> data) { this.data = data; }

    /** One notice. */
    public static class Notice {
        /**
         * The id tells apart two notices that have the same content.
         */
        private String id;
        private String content;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
    }
}
