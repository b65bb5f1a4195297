/*
 * Gift list with a nested static MessageBean per entry. Neither level has setters, so both are
 * filled only reflectively, and message may be null.
 */
package com.rennoro.nuts.model;

import java.util.List;

/**
 * 坚果可兑换的礼品列表: {message:[{name,url}]}
 */
public class GiftsModel {

    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    public static class MessageBean {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
