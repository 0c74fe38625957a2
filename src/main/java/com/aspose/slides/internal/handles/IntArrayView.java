package com.aspose.slides.internal.handles;

/**
 * A handle to an element of a int array: the array and the element index.
 */
class IntArrayView extends ObjectHandle {
    IntArrayView(int[] target, int objectId, int index) {
        super(target, objectId, index);
    }
}
