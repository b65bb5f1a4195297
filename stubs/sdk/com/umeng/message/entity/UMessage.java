package com.umeng.message.entity;

import java.util.Map;

/** Stand-in for the Umeng push SDK (not served): one pushed message. */
public class UMessage {
    public String title;
    public String text;
    public String custom;
    public Map<String, String> extra;
}
