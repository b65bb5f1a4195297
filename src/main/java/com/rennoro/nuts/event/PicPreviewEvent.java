/*
 * Wraps a list of picture strings for preview.
 */
package com.rennoro.nuts.event;

import java.util.ArrayList;
import java.util.List;

//图片预览
public class PicPreviewEvent {
    private List<String> pics;

    public PicPreviewEvent(List<String> pics) {
        this.pics = pics;
    }

    /**
     * A null list yields a new empty ArrayList on each call, so callers can iterate without a null
     * check.
     */
    public List<String> getPics() {
        return pics==null?new ArrayList<String>():pics;
    }
}
