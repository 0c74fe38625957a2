package com.aspose.slides.ms.System;

/**
 * Helpers for the current thread.
 */
public final class ThreadHelper {
    private ThreadHelper() {
    }

    /** Gives other threads that are ready to run a turn before this one goes on. */
    public static void pause() {
        Thread.yield();
    }
}
