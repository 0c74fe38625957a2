package com.aspose.slides.internal.netcommon;

/**
 * The state of a socket operation registered with a selector: pending until it completes.
 */
public class SelectAttachment {
    private volatile boolean completed;

    /**
     * Whether the operation has not completed yet.
     */
    public boolean isPending() {
        return !completed;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean value) {
        completed = value;
    }
}
