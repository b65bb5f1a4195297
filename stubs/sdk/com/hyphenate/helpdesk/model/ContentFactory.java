package com.hyphenate.helpdesk.model;

/** Stand-in for the customer-service chat SDK (not served): makes the info objects a chat carries. */
public class ContentFactory {
    /** @param from an existing info to start from, or null for an empty one */
    public static VisitorInfo createVisitorInfo(VisitorInfo from) {
        VisitorInfo info = new VisitorInfo();
        if (from != null) {
            info.nickName(from.getNickName()).name(from.getName()).phone(from.getPhone())
                    .description(from.getDescription());
        }
        return info;
    }
}
