package com.aspose.slides.ms.System;

/**
 * The state of an asynchronous operation started by a begin method and finished by the matching
 * end method.
 */
public interface IAsyncResult {
    /** The object that the caller passed to the begin method. */
    Object getAsyncState();

    boolean isCompleted();

    /** Whether the operation finished on the thread that started it. */
    boolean getCompletedSynchronously();
}
