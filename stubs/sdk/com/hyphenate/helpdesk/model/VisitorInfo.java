package com.hyphenate.helpdesk.model;

import java.io.Serializable;

/** Stand-in for the customer-service chat SDK (not served): what the visitor tells the service about themself. */
public class VisitorInfo implements Serializable {

    private String nickName;
    private String name;
    private String phone;
    private String description;

    VisitorInfo() {
    }

    public VisitorInfo nickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public VisitorInfo name(String name) {
        this.name = name;
        return this;
    }

    public VisitorInfo phone(String phone) {
        this.phone = phone;
        return this;
    }

    public VisitorInfo description(String description) {
        this.description = description;
        return this;
    }

    public String getNickName() {
        return nickName;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getDescription() {
        return description;
    }
}
