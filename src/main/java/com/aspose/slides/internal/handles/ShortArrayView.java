package com.aspose.slides.internal.handles;

/**
 * A handle to an element of a short array: the array and the element index.
 */
class ShortArrayView extends ObjectHandle {
    ShortArrayView(short[] target, int objectId, int index) {
        super(target, objectId, index);
    }
}
