package com.aspose.slides.ms.System;

import com.aspose.slides.internal.handles.ObjectHandle;

/**
 * A view of an object pinned through an ObjectHandle (.NET GCHandle's pinned address): it keeps
 * the handle, through which the pinned object is reached.
 */
public final class ObjectHandleView {
    private final ObjectHandle handle;

    public ObjectHandleView(ObjectHandle handle) {
        this.handle = handle;
    }

    public ObjectHandle getHandle() {
        return handle;
    }
}
