/*
 * Maps aggregate names to integer codes and back through one shared NameIndexTable; parseAggregate
 * returns 0 for any name the table does not contain.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class AggregateCodes {
    private static final NameIndexTable aggregates = new NameIndexTable(1, new String[]{"none", "sum", "min", "max", "average", "count", "countNums", "stdDev", "var", "custom"});

    public static int parseAggregate(String value) {
        return (aggregates.contains(value)) ? aggregates.indexOf(value) : 0;
    }

    public static String formatAggregate(int value) {
        return aggregates.nameAt(value);
    }
}
