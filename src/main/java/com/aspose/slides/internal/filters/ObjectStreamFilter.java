package com.aspose.slides.internal.filters;

import com.aspose.slides.internal.io2.ByteStream;

/**
 * The encryption of one PDF object: the bytes written to the stream returned by wrap reach the
 * given stream encrypted with the key of that object.
 */
public interface ObjectStreamFilter {
    ByteStream wrap(ByteStream stream);
}
