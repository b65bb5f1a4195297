package com.rennoro.nuts.glide;

/**
 * A network image Glide loads through NetUrlLoader, which asks the image server for the size of the
 * target view.
 */
public class NetUrl {
    private String url;

    public NetUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
