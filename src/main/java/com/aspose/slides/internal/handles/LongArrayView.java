package com.aspose.slides.internal.handles;

/**
 * A handle to an element of a long array: the array and the element index.
 */
class LongArrayView extends ObjectHandle {
    LongArrayView(long[] target, int objectId, int index) {
        super(target, objectId, index);
    }
}
