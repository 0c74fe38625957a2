/*
 * Converts conditional operator names to integer codes and back using one static NameIndexTable.
 * Any name missing from the table parses to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class ConditionalOperator
{
    private static final NameIndexTable nameTable = new NameIndexTable(1,
        new String[] {
            "lessThan",
            "lessThanOrEqual",
            "equal",
            "notEqual",
            "greaterThanOrEqual",
            "greaterThan",
            "between",
            "notBetween",
            "containsText",
            "notContains",
            "beginsWith",
            "endsWith"
        }
    );
    public static int parse(String value)
    {
        // The contains check guards indexOf, so unrecognised text falls back to 0.
        return nameTable.contains(value) ? nameTable.indexOf(value) :  0;
    }

    public static String format(int index)
    {
        return nameTable.nameAt(index);
    }
}
