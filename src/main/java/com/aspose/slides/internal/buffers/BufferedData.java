/*
 * Keeps its own copy of a slice of a source array, while getLength reports the constructor's
 * length rather than the size of the last copy.
 */
package com.aspose.slides.internal.buffers;

import com.aspose.slides.internal.datasource.DataSource;
import com.aspose.slides.internal.exceptions.WmfFormatException;

import java.io.IOException;

public class BufferedData extends DataSource {
    private byte[] data;
    private int length;

    public BufferedData(int length) {
        super();
        this.length = length;
        data = null;
    }

    @Override
    public void copyData(byte[] sourceData, int offset, int length) throws WmfFormatException, IOException {
        // Each call replaces the buffer with a new array of exactly length bytes, copied from
        // sourceData starting at offset.
        data = new byte[length];

        for (int i = 0; i < length; i++) {
            data[i] = sourceData[offset + i];
        }
    }

    @Override
    public int getLength() {
        return length;
    }
}
