package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The OS/2 table of version 2 to 4: the version 1 fields followed by the x-height, cap height,
 * default and break characters and the maximum context. Later fields of newer versions are not
 * read.
 */
public class Os2ExtendedTable extends Os2Version1Table {
    public Os2ExtendedTable(long offset, long length, long checkSum) {
        super(offset, length, checkSum);
    }

    public Os2ExtendedTable(Dictionary<String, Object> fieldValues) {
        super(fieldValues);
    }

    @Override
    protected void initSchema() {
        super.initSchema();
        this.fieldTypes.addItem("sxHeight", 2);
        this.fieldTypes.addItem("sCapHeight", 2);
        this.fieldTypes.addItem("usDefaultChar", 3);
        this.fieldTypes.addItem("usBreakChar", 3);
        this.fieldTypes.addItem("usMaxContext", 3);
    }
}
