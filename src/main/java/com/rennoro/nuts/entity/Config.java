/*
 * Holds app settings as plain bean fields: an auto-login flag, the current login id and a previous
 * version code.
 */
package com.rennoro.nuts.entity;

public class Config {
    private boolean isAutoLogin;
    private String currentLoginId;
    private int prevVersionCode;

    public int getPrevVersionCode() {
        return prevVersionCode;
    }

    public void setPrevVersionCode(int prevVersionCode) {
        this.prevVersionCode = prevVersionCode;
    }

    /**
     * getIsAutoLogin and isAutoLogin return the same field, so either accessor name can be used.
     */
    public boolean getIsAutoLogin() {
        return isAutoLogin;
    }

    public void setIsAutoLogin(boolean isAutoLogin) {
        this.isAutoLogin = isAutoLogin;
    }

    public boolean isAutoLogin() {
        return isAutoLogin;
    }

    public String getCurrentLoginId() {
        return currentLoginId;
    }

    public void setCurrentLoginId(String currentLoginId) {
        this.currentLoginId = currentLoginId;
    }
}
