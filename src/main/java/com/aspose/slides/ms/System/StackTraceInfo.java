package com.aspose.slides.ms.System;

/**
 * The frames of a thread's stack at one moment (.NET System.Diagnostics.StackTrace), innermost
 * first.
 */
public class StackTraceInfo {
    private final StackTraceElement[] frames;

    /**
     * The stack of the current thread at the point of the call; the constructor's own frame is
     * not included.
     */
    public StackTraceInfo() {
        StackTraceElement[] all = new Throwable().getStackTrace();
        int skip = all.length > 0 ? 1 : 0;
        frames = new StackTraceElement[all.length - skip];
        System.arraycopy(all, skip, frames, 0, frames.length);
    }

    /** The number of frames. */
    public int getFrameCount() {
        return frames.length;
    }

    /** A copy of the frames, innermost first. */
    public StackTraceElement[] getStackTrace() {
        return frames.clone();
    }
}
