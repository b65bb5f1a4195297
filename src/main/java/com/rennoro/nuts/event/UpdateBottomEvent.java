/*
 * Holds a public close flag, and the constructor always overwrites its true default.
 */
package com.rennoro.nuts.event;

/**
 * 活动首页 更新 底部订阅栏
 */
public class UpdateBottomEvent {
    public boolean isClose = true;

    public UpdateBottomEvent(boolean isClose) {
        this.isClose = isClose;
    }
}
