package com.aspose.slides.internal.datasource;

import com.aspose.slides.internal.exceptions.WmfFormatException;

import java.io.IOException;

/**
 * Data of a known length that a metafile record takes over from the bytes it was read from.
 */
public abstract class DataSource {
    protected DataSource() {
    }

    /**
     * Takes length bytes of sourceData from offset.
     */
    public abstract void copyData(byte[] sourceData, int offset, int length) throws WmfFormatException, IOException;

    /**
     * The number of bytes of the data.
     */
    public abstract int getLength();
}
