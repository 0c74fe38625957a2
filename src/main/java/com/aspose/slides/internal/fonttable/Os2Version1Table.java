package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The OS/2 table of version 1: the version 0 fields followed by the two code page ranges.
 */
public class Os2Version1Table extends OS2Table {
    public Os2Version1Table(long offset, long length, long checkSum) {
        super(offset, length, checkSum);
    }

    public Os2Version1Table(Dictionary<String, Object> fieldValues) {
        super(fieldValues);
    }

    @Override
    protected void initSchema() {
        super.initSchema();
        this.fieldTypes.addItem("ulCodePageRange1", 5);
        this.fieldTypes.addItem("ulCodePageRange2", 5);
    }
}
