package com.rennoro.nuts.util.pinyin;

import android.support.annotation.NonNull;

/**
 * The object that provides pinyin text.
 *
 */
public interface Pinyinizable {
    /**
     * build pinyin text of the object.
     *
     * @return the text to convert to pinyin
     */
    @NonNull
    String getPinyinizableText();
}
