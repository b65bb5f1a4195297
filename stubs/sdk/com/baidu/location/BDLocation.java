package com.baidu.location;

/** Stand-in for the Baidu location SDK (not served): one location result. */
public class BDLocation {

    /** No fix could be had (the SDK's "criteria exception"). */
    public static final int TypeCriteriaException = 62;

    private int locType = TypeCriteriaException;
    private String city;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
