/*
 * Pairs a last-item flag with an id string, and both public fields can be changed after
 * construction.
 */
package com.rennoro.nuts.event;

public class AboutColumnEvent {
    public boolean isLast;
    public String aId;

    public AboutColumnEvent(boolean isLast, String aId) {
        this.isLast = isLast;
        this.aId = aId;
    }
}
