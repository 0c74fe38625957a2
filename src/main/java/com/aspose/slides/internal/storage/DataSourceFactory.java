package com.aspose.slides.internal.storage;

import com.aspose.slides.internal.datasources.ByteArrayStream;

/**
 * Makes data sources.
 */
public final class DataSourceFactory {
    private DataSourceFactory() {
    }

    /**
     * A data source over the array, which it keeps without copying.
     */
    public static DataSource fromBytes(byte[] bytes) {
        return new ByteArrayStream(bytes);
    }
}
