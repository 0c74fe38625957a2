package com.aspose.slides.internal.handles;

/**
 * A handle to any other registered object.
 */
class ObjectView<T> extends ObjectHandle {
    ObjectView(T target, int objectId, int index) {
        super(target, objectId, index);
    }
}
