/*
 * Holds one search history row: a Long key, the keyword text in data and its time in ct, each with
 * a getter and setter.
 */
package com.rennoro.nuts.entity.greendao;

/**
 * One searched keyword with the time it was last searched.
 */
public class SearchKeywordHistory {

    private Long id;
    private String data;
    /**
     * Boxed Long, so a row without a recorded time keeps null instead of 0.
     */
    private Long ct;

    public SearchKeywordHistory() {
    }

    public SearchKeywordHistory(Long id) {
        this.id = id;
    }

    public SearchKeywordHistory(Long id, String data, Long ct) {
        this.id = id;
        this.data = data;
        this.ct = ct;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Long getCt() {
        return ct;
    }

    public void setCt(Long ct) {
        this.ct = ct;
    }

}
