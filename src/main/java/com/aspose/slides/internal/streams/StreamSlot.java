package com.aspose.slides.internal.streams;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io3.MetadataHandle;

/**
 * Metadata kept as a stream, which its owner may replace by a shared view of it.
 */
public class StreamSlot implements MetadataHandle {
    private ByteStream value;

    public StreamSlot(ByteStream value) {
        this.value = value;
    }

    public ByteStream getValue() {
        return value;
    }

    public void setValue(ByteStream value) {
        this.value = value;
    }
}
