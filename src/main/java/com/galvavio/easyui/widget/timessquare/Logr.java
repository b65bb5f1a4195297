/*
 * Debug logging entry points whose bodies are empty, so every call prints nothing.
 */
package com.galvavio.easyui.widget.timessquare;

// 日志输出已关闭
final class Logr {

    public static void d(String message, Object... objects) {
    }

    public static void d(String message) {
    }
}
