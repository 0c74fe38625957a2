package com.aspose.slides.internal.core;

import com.aspose.slides.internal.xmlnames.Event;

/**
 * A change event: the handlers registered for it, which the owner calls when something changes,
 * unless the event is suppressed for the time being.
 *
 * @param <T> the handler type
 */
public abstract class ChangeEvent<T> extends Event<T> {
    private int suppressCount;

    public void addHandler(T handler) {
        add(handler);
    }

    public void removeHandler(T handler) {
        handlers.remove(handler);
    }

    /**
     * Whether the owner should leave the handlers uncalled: suppress was called more often than
     * resume.
     */
    public boolean isSuppressed() {
        return suppressCount > 0;
    }

    /**
     * Same as isSuppressed.
     */
    public boolean isSuspended() {
        return isSuppressed();
    }

    /**
     * Suppresses the event until the matching resume; calls nest.
     */
    public void suppress() {
        suppressCount++;
    }

    /**
     * Ends one suppress.
     */
    public void resume() {
        if (suppressCount > 0) {
            suppressCount--;
        }
    }
}
