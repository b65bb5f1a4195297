package com.rennoro.nuts.ui.util;

/**
 * 键盘帮助类 (打开 / 关闭输入法等), 即 util.SoftKeyboardUtil
 */
public class SoftKeyboardUtil extends com.rennoro.nuts.util.SoftKeyboardUtil {
}
