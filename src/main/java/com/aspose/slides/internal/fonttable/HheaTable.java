/*
 * Declares the fields of the "hhea" table for FontTable as name-to-type-code pairs in initSchema.
 * One constructor describes a table located by offset, length and checksum; the other wraps a
 * ready field-value dictionary after the schema is built.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;

public class HheaTable extends FontTable {
    public HheaTable(long offset, long length, long checkSum) {
        super("hhea", offset, length, checkSum);
        initSchema();
    }

    public HheaTable(Dictionary<String, Object> fieldValues) {
        super("hhea");
        initSchema();
        this.fieldValues = fieldValues;
    }

    /**
     * Only version uses code 6 (16.16 fixed); advanceWidthMax and numOfLongHorMetrics use code 3
     * (unsigned 16-bit) and every other field code 2 (signed 16-bit).
     */
    protected final void initSchema() {
        // field name -> value type code
        this.fieldTypes = new Dictionary<>();
        this.fieldTypes.addItem("version", 6);
        this.fieldTypes.addItem("ascent", 2);
        this.fieldTypes.addItem("descent", 2);
        this.fieldTypes.addItem("lineGap", 2);
        this.fieldTypes.addItem("advanceWidthMax", 3);
        this.fieldTypes.addItem("minLeftSideBearing", 2);
        this.fieldTypes.addItem("minRightSideBearing", 2);
        this.fieldTypes.addItem("xMaxExtent", 2);
        this.fieldTypes.addItem("caretSlopeRise", 2);
        this.fieldTypes.addItem("caretSlopeRun", 2);
        this.fieldTypes.addItem("caretOffset", 2);
        this.fieldTypes.addItem("reserved0", 2);
        this.fieldTypes.addItem("reserved1", 2);
        this.fieldTypes.addItem("reserved2", 2);
        this.fieldTypes.addItem("reserved3", 2);
        this.fieldTypes.addItem("metricDataFormat", 2);
        this.fieldTypes.addItem("numOfLongHorMetrics", 3);
    }
}
