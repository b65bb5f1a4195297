/*
 * Wraps one boolean flag, which stays fixed because there is no setter.
 */
package com.rennoro.nuts.event;

//只看楼主
public class HostOnlyEvent {

    private boolean hostOnly;

    public HostOnlyEvent(boolean hostOnly) {
        this.hostOnly = hostOnly;
    }

    public boolean isHostOnly() {
        return hostOnly;
    }
}
