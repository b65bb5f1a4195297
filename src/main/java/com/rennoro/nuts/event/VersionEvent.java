/*
 * Wraps a VersionInfo object, and its getter returns it exactly as passed in, including null.
 */
package com.rennoro.nuts.event;

import com.rennoro.nuts.model.VersionInfo;

public class VersionEvent {
    private VersionInfo info;

    public VersionEvent(VersionInfo info) {
        this.info = info;
    }

    public VersionInfo getInfo() {
        return info;
    }
}
