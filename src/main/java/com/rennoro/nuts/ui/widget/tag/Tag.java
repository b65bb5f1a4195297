/*
 * Public mutable holder for one tag's text, id and look; TagView reads the colours, the sp text
 * size and the dp corner radius when it builds the tag's view.
 */
package com.rennoro.nuts.ui.widget.tag;

import android.graphics.Color;

/**
 * 一个标签的文字与样式。
 */
public class Tag {

    public int id;
    public String text;
    public int tagTextColor = Color.parseColor("#888888");
    public float tagTextSize = 14f;
    public int layoutColor = Color.parseColor("#F9F9F9");
    public int layoutColorPress = Color.parseColor("#E3B795");
    public float radius = 10f;

    public Tag(String text) {
        this.text = text;
    }
}
