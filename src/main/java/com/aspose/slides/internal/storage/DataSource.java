package com.aspose.slides.internal.storage;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.IDisposable;

/**
 * A body of binary data that can be had whole or as a stream, wherever it is kept (an array, a
 * file, a stream, an archive entry).
 */
public interface DataSource extends IDisposable {
    /**
     * The whole data.
     */
    byte[] getBytes();

    /**
     * A stream over the data.
     */
    ByteStream getStream();

    /**
     * The length of the data held so far; 0 before it is loaded.
     */
    long getLength();
}
