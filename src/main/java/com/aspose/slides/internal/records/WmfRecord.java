package com.aspose.slides.internal.records;

/**
 * Base of the Windows metafile records. A record is a 32-bit size in 16-bit words, a 16-bit
 * function and the parameters; the reader reads the first two and passes the parameters to
 * readBody of the record that the function names.
 */
public abstract class WmfRecord {
    /**
     * The record function, such as 0x0324 for META_POLYGON.
     */
    public abstract int getType();

    /**
     * The record function; the same as getType.
     */
    public final int getRecordType() {
        return getType();
    }

    /**
     * Reads the parameters, which start at offset and fill length bytes of data.
     */
    public abstract void readBody(byte[] data, int offset, int length);
}
