/*
 * Read-only holder with no setters or constructor, so its fields are set only reflectively.
 * duration is a double, so fractional seconds are kept.
 */
package com.rennoro.nuts.model;

import java.io.Serializable;

/**
 * 文章的音频模块:地址与时长(秒)。
 */
public class AudioModle implements Serializable {

    private String id;
    private String url;
    private double duration;//秒

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public double getDuration() {
        return duration;
    }
}
