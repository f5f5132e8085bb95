/*
 * Wraps the notice list. Each Notice's content becomes one line of MeFragment's flipper, in list
 * order.
 */
package com.evritro.dls.entity.result;

import java.util.List;

/**
 * The top text notices.
 */
public class MainNotificationResult {

    /**
     * Null leaves the flipper's old lines in place; an empty list clears them.
     */
    private List<Notice> data;

    public List<Notice> getData() {
        return data;
    }

    public void setData(List<Notice> data) {
        this.data = data;
    }

    public static class Notice {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
