/*
 * Exposes a file path as a data source. getStream opens a new file stream on each call, getBytes
 * reads the file once and caches its contents, and getLength stays zero until getBytes has run.
 */
package com.aspose.slides.internal.datasources;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.io2.FileStream;
import com.aspose.slides.internal.storage.DataSource;

public class PathSource implements DataSource {
    private final java.lang.String path;
    private byte[] bytes;

    public PathSource(java.lang.String path) {
        this.path = path;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final byte[] getBytes() {
        if (bytes == null) {
            // Cached after the first read, so later changes to the file are not reflected in
            // getBytes.
            bytes = FileHelper.readAllBytes(path);
        }
        
        return bytes;
    }

    @Override
    public final ByteStream getStream() {
        return new FileStream(path, 3, 1);
    }

    @Override
    public final long getLength() {
        return TypeCasts.toInt64Clamped((bytes == null) ? 0 : bytes.length, 9);
    }

    public final java.lang.String getPath() {
        return path;
    }

    public final boolean exists() {
        return FileHelper.exists(this.path);
    }
}
