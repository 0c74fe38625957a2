/*
 * Converts dynamic filter type names to integer codes and back through one static NameIndexTable.
 * parse returns 0 for names the table lacks, and format returns the stored name for a code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class DynamicFilterType
{
    private static final NameIndexTable nameTable = new NameIndexTable(1,
        new String[] {
            "null",
            "aboveAverage",
            "belowAverage",
            "tomorrow",
            "today",
            "yesterday",
            "nextWeek",
            "thisWeek",
            "lastWeek",
            "nextMonth",
            "thisMonth",
            "lastMonth",
            "nextQuarter",
            "thisQuarter",
            "lastQuarter",
            "nextYear",
            "thisYear",
            "lastYear",
            "yearToDate",
            "Q1",
            "Q2",
            "Q3",
            "Q4",
            "M1",
            "M2",
            "M3",
            "M4",
            "M5",
            "M6",
            "M7",
            "M8",
            "M9",
            "M10",
            "M11",
            "M12"
        }
    );
    public static int parse(String value)
    {
        // A name outside the table, such as "M13", falls back to 0.
        return nameTable.contains(value) ? nameTable.indexOf(value) :  0;
    }

    public static String format(int index)
    {
        return nameTable.nameAt(index);
    }
}
