/*
 * Single-method interface for types that produce a T through build().
 */
package com.rennoro.nuts.ui.util;

public interface Builder<T> {

    /**
     * 提供build()方法赋予Builder生成为某个对象的能力。
     */
    T build();
}
