package com.aspose.slides.ms.System;

/**
 * A wait timeout in milliseconds; -1 waits without end.
 */
public final class Timeout {
    private final long milliseconds;

    public Timeout(long milliseconds) {
        this.milliseconds = milliseconds;
    }

    public long getMilliseconds() {
        return milliseconds;
    }
}
