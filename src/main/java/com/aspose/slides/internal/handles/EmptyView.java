package com.aspose.slides.internal.handles;

/**
 * A handle with no target: the null handle, or one whose object was collected or never
 * registered. It keeps the id and index it was made with.
 */
class EmptyView extends ObjectHandle {
    EmptyView(int objectId, int index) {
        super(null, objectId, index);
    }
}
