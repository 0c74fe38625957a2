/*
 * Describes the maxp table by its field names and value type codes. One constructor takes the
 * table's offset, length and checksum; the other takes a map of field values. Both call
 * initDefaults to build fieldTypes, and the map constructor sets fieldValues only after that call.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;

public class MaxpTable extends FontTable
{
    public MaxpTable(long offset, long length, long checkSum)
    {
        super("maxp", offset, length, checkSum);
        initDefaults();
    }

    public MaxpTable(Dictionary<String, Object> d)
    {
        super("maxp");
        initDefaults();
        fieldValues = d;
    }

    // field names of the maxp table with their value type codes
    protected final void initDefaults()
    {
        // Each call builds a new dictionary and replaces any fieldTypes set before.
        fieldTypes = new Dictionary<String, Integer>();
        fieldTypes.addItem("version", 6);
        fieldTypes.addItem("numGlyphs", 3);
        fieldTypes.addItem("maxPoints", 3);
        fieldTypes.addItem("maxContours", 3);
        fieldTypes.addItem("maxCompositePoints", 3);
        fieldTypes.addItem("maxCompositeContours", 3);
        fieldTypes.addItem("maxZones", 3);
        fieldTypes.addItem("maxTwilightPoints", 3);
        fieldTypes.addItem("maxStorage", 3);
        fieldTypes.addItem("maxFunctionDefs", 3);
        fieldTypes.addItem("maxInstructionDefs", 3);
        fieldTypes.addItem("maxStackElements", 3);
        fieldTypes.addItem("maxSizeOfInstructions", 3);
        fieldTypes.addItem("maxComponentElements", 3);
        fieldTypes.addItem("maxComponentDepth", 2);
    }
}
