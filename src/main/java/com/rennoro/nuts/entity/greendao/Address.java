/*
 * Holds one address record as plain strings, tied to its owner only by the userId string rather
 * than by a User object.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * A delivery address of one user.
 */
public class Address {

    private String id;
    private String name;
    /**
     * Mobile is kept as a String, so any leading zeros or plus sign survive as given.
     */
    private String mobile;
    private String address;
    private String userId;

    public Address() {
    }

    public Address(String id) {
        this.id = id;
    }

    /**
     * Argument order matches field order; mixing up name, mobile and address compiles silently
     * since all are Strings.
     */
    public Address(String id, String name, String mobile, String address, String userId) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
        this.address = address;
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
