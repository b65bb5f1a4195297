/*
 * Has no setters or constructor, so its three strings are filled only reflectively from the error
 * body, and any of them may be null.
 */
package com.rennoro.nuts.model;

/**
 * 服务器出错时返回的内容: {"code","message","err"}
 */
public class ErrorModel {
    private String code;
    private String message;
    private String err;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getErr() {
        return err;
    }
}
