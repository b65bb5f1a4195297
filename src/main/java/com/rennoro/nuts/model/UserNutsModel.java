/*
 * Mirrors the points-detail JSON shape shown below, and it has only getters. Its fields are set by
 * whatever parses the JSON into it, and a missing key leaves the matching field null.
 */
package com.rennoro.nuts.model;

import java.util.List;

/**
 * 坚果 (积分) 明细: {message:{integrals:[{desc,specifyTime,type,num}]}}
 */
public class UserNutsModel {

    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean {
        private List<Integrals> integrals;

        public List<Integrals> getIntegrals() {
            // This is null when the integrals key is absent.
            return integrals;
        }
    }

    /**
     * 一条明细; type "4"/"5"/"6" 为支出, 其余为获得
     */
    public static class Integrals {
        private String desc;
        private String specifyTime;
        private String type;
        private String num;

        public String getDesc() {
            return desc;
        }

        public String getSpecifyTime() {
            return specifyTime;
        }

        /**
         * Both type and num are strings, so checks against the spend types must compare "4", "5"
         * and "6" as text.
         */
        public String getType() {
            return type;
        }

        public String getNum() {
            return num;
        }
    }
}
