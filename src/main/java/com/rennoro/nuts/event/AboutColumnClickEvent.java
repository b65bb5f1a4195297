/*
 * Holds a single id string in a public field that callers can change after the constructor sets
 * it.
 */
package com.rennoro.nuts.event;

public class AboutColumnClickEvent {
    public String aId;

    public AboutColumnClickEvent(String aId) {
        this.aId = aId;
    }
}
