/*
 * Converts conditional-format type names to integer codes and back through one shared
 * NameIndexTable. parse returns 0 for a name the table does not contain, and format looks a name
 * up by its code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class ConditionalFormatType
{
    private static final NameIndexTable nameTable = new NameIndexTable(1,
        new String[] {
            "expression",
            "cellIs",
            "colorScale",
            "dataBar",
            "iconSet",
            "top10",
            "uniqueValues",
            "duplicateValues",
            "containsText",
            "notContainsText",
            "beginsWith",
            "endsWith",
            "containsBlanks",
            "notContainsBlanks",
            "containsErrors",
            "notContainsErrors",
            "timePeriod",
            "aboveAverage"
        }
    );
    public static int parse(String value)
    {
        // The contains check makes unknown or misspelled names map to 0 instead of whatever
        // indexOf would report.
        return nameTable.contains(value) ? nameTable.indexOf(value) :  0;
    }

    public static String format(int index)
    {
        return nameTable.nameAt(index);
    }
}
