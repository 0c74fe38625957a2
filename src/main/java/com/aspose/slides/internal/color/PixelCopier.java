package com.aspose.slides.internal.color;

import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.FileStream;

import java.io.File;
import java.io.IOException;

/**
 * Pixel storage outside the heap. allocate gives a stream backed by a temporary file, used when
 * pixel data does not fit into arrays; the allocation mode says whether image buffers go there at
 * once (1) or only after in-memory allocation fails (0, the default).
 */
public final class PixelCopier {
    private static int allocationMode;

    private PixelCopier() {
    }

    public static int getAllocationMode() {
        return allocationMode;
    }

    /**
     * Returns a readable, writable and seekable stream of the given length in bytes. The backing
     * temporary file is removed when the process exits.
     */
    public static ByteStream allocate(long size) {
        File file;
        try {
            file = File.createTempFile("pixels", ".tmp");
        } catch (IOException e) {
            throw new OutOfMemoryException("Cannot allocate pixel storage: " + e.getMessage());
        }
        file.deleteOnExit();
        // mode 2: create, access 3: read/write
        FileStream stream = new FileStream(file.getAbsolutePath(), 2, 3);
        stream.setLength(size);
        return stream;
    }
}
