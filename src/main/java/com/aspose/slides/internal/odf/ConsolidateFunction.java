/*
 * Converts consolidate-function names to integer codes and back through one static NameIndexTable.
 * parse yields 0 for any name outside the table, and format returns the name stored for a code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class ConsolidateFunction
{
    private static final NameIndexTable nameTable = new NameIndexTable(1,
        new String[] {
            "average",
            "count",
            "countNums",
            "max",
            "min",
            "product",
            "stdDev",
            "stdDevp",
            "sum",
            "var",
            "varp"
        }
    );
    public static int parse(String value)
    {
        return nameTable.contains(value) ? nameTable.indexOf(value) :  0;
    }

    public static String format(int index)
    {
        return nameTable.nameAt(index);
    }
}
