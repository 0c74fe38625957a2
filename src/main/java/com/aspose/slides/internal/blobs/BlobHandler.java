package com.aspose.slides.internal.blobs;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Binary content kept for a presentation object, such as image data.
 */
public interface BlobHandler extends IDisposable {
    /**
     * A new stream over the content, positioned at its start.
     */
    ByteStream openStream();

    /**
     * The whole content.
     */
    byte[] getBytes();
}
