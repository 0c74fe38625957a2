package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * The part of .NET System.GC that disposable objects call.
 */
public final class GarbageCollector {
    private GarbageCollector() {
    }

    /**
     * Tells the runtime that obj has released its resources, so that no finalizer needs to run
     * for it. The classes here keep no finalizers that would do the same work again, so there is
     * nothing to cancel; a null obj is rejected as in .NET.
     */
    public static void suppressFinalize(Object obj) {
        if (obj == null) {
            throw new ArgumentNullException("obj");
        }
    }

    /** Same as suppressFinalize: the object needs no finalization. */
    public static void register(Object obj) {
        suppressFinalize(obj);
    }
}
