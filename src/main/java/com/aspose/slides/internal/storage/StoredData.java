package com.aspose.slides.internal.storage;

/**
 * Binary data put in a store, read back through its data source.
 */
public class StoredData {
    private final DataSource source;

    public StoredData(DataSource source) {
        if (source == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("source");
        }
        this.source = source;
    }

    /**
     * The whole data.
     */
    public byte[] getData() {
        return source.getBytes();
    }
}
