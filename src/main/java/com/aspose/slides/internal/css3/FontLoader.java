package com.aspose.slides.internal.css3;

import com.aspose.slides.internal.styles.ByteStreamWrapper;
import com.aspose.slides.internal.styles.EncodedBytes;

/**
 * Loads the bytes of an external resource, such as a font file, that a document refers to. The
 * first argument is the object that asks for it.
 */
public interface FontLoader {
    EncodedBytes load(Object requester, ByteStreamWrapper resource);

    default EncodedBytes resolve(Object requester, ByteStreamWrapper resource) {
        return load(requester, resource);
    }
}
