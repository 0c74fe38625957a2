/*
 * Wraps a byte array as a data source. getBytes returns the same array, getStream puts a new
 * memory stream over it on each call, and getLength reports the array's size, or zero when the
 * array is null.
 */
package com.aspose.slides.internal.datasources;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.storage.DataSource;

public class ByteArrayStream implements DataSource {
    private final byte[] data;

    public ByteArrayStream(byte[] data) {
        this.data = data;
    }

    @Override
    public final byte[] getBytes() {
        return data;
    }

    @Override
    public final ByteStream getStream() {
        return new MemoryStream(this.data);
    }

    @Override
    public final long getLength() {
        return TypeCasts.toInt64Clamped((data == null) ? 0 : data.length, 9);
    }

    @Override
    public final void dispose() {
    }
}
