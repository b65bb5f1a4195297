/*
 * Carries one buffering percent, stored as given with no clamping to the range 0 to 100.
 */
package com.rennoro.nuts.event;

public class VideoBufferingUpdatedEvent {
    private int percent;

    public VideoBufferingUpdatedEvent(int percent) {
        this.percent = percent;
    }

    public int getPercent() {
        return percent;
    }
}
