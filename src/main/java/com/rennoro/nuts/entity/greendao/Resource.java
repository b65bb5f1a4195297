/*
 * A plain data holder for one content piece: each field has a getter and setter and there is no
 * other behavior. Which fields carry data depends on tp: an image uses url, width, height and the
 * crop box, a video adds poster, and text or voice use txt or duration.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * One content piece (tp 0 image, 1 video, 2 text, 3 voice, ...): an image with its size and crop box, a video with poster, a text or a voice with duration.
 */
public class Resource {

    private String id;
    private int tp;
    private String desc;
    private String txt;
    private String url;
    private String poster;
    /**
     * Boxed Float, so a missing duration stays null rather than 0; unboxing it needs a null check
     * first.
     */
    private Float duration;
    private int isSubTitle;
    /**
     * width and height give the full media size, kept apart from the crop box below.
     */
    private int width;
    private int height;
    /**
     * x, y, w and h form the crop box inside the full image; for example x 10, y 20, w 300, h 200
     * keeps a 300 by 200 region whose top left corner lies 10 right and 20 down.
     */
    private int x;
    private int y;
    private int w;
    private int h;

    public Resource() {
    }

    public Resource(String id) {
        this.id = id;
    }

    /**
     * Arguments follow field order; with six adjacent int parameters, a swapped pair still
     * compiles, so keep call sites in exactly this order.
     */
    public Resource(String id, int tp, String desc, String txt, String url, String poster, Float duration, int isSubTitle, int width, int height, int x, int y, int w, int h) {
        this.id = id;
        this.tp = tp;
        this.desc = desc;
        this.txt = txt;
        this.url = url;
        this.poster = poster;
        this.duration = duration;
        this.isSubTitle = isSubTitle;
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTp() {
        return tp;
    }

    public void setTp(int tp) {
        this.tp = tp;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public Float getDuration() {
        return duration;
    }

    public void setDuration(Float duration) {
        this.duration = duration;
    }

    public int getIsSubTitle() {
        return isSubTitle;
    }

    public void setIsSubTitle(int isSubTitle) {
        this.isSubTitle = isSubTitle;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

}
