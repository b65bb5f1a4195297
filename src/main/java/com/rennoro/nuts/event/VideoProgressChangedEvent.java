/*
 * Carries a video's duration, progress and current position as three read-only ints.
 */
package com.rennoro.nuts.event;

public class VideoProgressChangedEvent {
    private int duration;
    private int currentPos;
    private int progress;

    /**
     * Parameters come in the order duration, progress, currentPos, which differs from the field
     * order, so callers must pass progress second.
     */
    public VideoProgressChangedEvent(int duration, int progress, int currentPos) {
        this.duration = duration;
        this.currentPos = currentPos;
        this.progress = progress;
    }

    public int getDuration() {
        return duration;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public int getProgress() {
        return progress;
    }
}
