package com.aspose.slides.internal.handles;

/**
 * A handle to an element of a byte array: the array and the element index.
 */
class ByteArrayView extends ObjectHandle {
    ByteArrayView(byte[] target, int objectId, int index) {
        super(target, objectId, index);
    }
}
