/*
 * Defines the field layout of the font table tagged "head" for the FontTable base: initSchema maps
 * each field name to a FontDataReader type code. The first constructor describes a table found in
 * font data by offset, length and checksum. The second builds one from field values already in
 * hand, installed after the schema is set up.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;

public class HeadTable extends FontTable {
    public HeadTable(long offset, long length, long checkSum) {
        super("head", offset, length, checkSum);
        initSchema();
    }

    public HeadTable(Dictionary<String, Object> fieldValues) {
        super("head");
        initSchema();
        // The given dictionary is kept as the table's values instead of being read from font data.
        this.fieldValues = fieldValues;
    }

    /**
     * Codes used here: 6 is 16.16 fixed, 5 unsigned 32-bit, 3 unsigned 16-bit, 2 signed 16-bit and
     * 9 a date read through readDateAt.
     */
    protected final void initSchema() {
        // field name -> value type code
        this.fieldTypes = new Dictionary<>();
        this.fieldTypes.addItem("version", 6);
        this.fieldTypes.addItem("fontRevision", 6);
        this.fieldTypes.addItem("checkSumAdjustment", 5);
        this.fieldTypes.addItem("magickNumber", 5);
        this.fieldTypes.addItem("flags", 3);
        this.fieldTypes.addItem("unitsPerEm", 3);
        this.fieldTypes.addItem("created", 9);
        this.fieldTypes.addItem("modified", 9);
        this.fieldTypes.addItem("xMin", 2);
        this.fieldTypes.addItem("yMin", 2);
        this.fieldTypes.addItem("xMax", 2);
        this.fieldTypes.addItem("yMax", 2);
        this.fieldTypes.addItem("macStyle", 3);
        this.fieldTypes.addItem("lowestRecPPEM", 3);
        this.fieldTypes.addItem("fontDirectionHint", 2);
        this.fieldTypes.addItem("indexToLocFormat", 2);
        this.fieldTypes.addItem("glyphDataFormat", 2);
    }
}
