package com.aspose.slides.internal.headers;

import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_EOF (function 0), the record that ends a Windows metafile.
 */
public class WmfRecord0 extends WmfRecord {
    @Override
    public int getType() {
        return 0;
    }

    /**
     * The end-of-file record carries no parameters, so there is nothing to read.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
    }
}
