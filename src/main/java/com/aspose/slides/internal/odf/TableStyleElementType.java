/*
 * Converts table-style element names to integer codes and back through one static NameIndexTable.
 * parse returns the table's code for a listed name and 0 for any other text. format returns the
 * stored name for a code, so parse followed by format gives back any listed name unchanged.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class TableStyleElementType
{
    private static final NameIndexTable nameTable = new NameIndexTable(1,
        new String[] {
            "wholeTable",
            "headerRow",
            "totalRow",
            "firstColumn",
            "lastColumn",
            "firstRowStripe",
            "secondRowStripe",
            "firstColumnStripe",
            "secondColumnStripe",
            "firstHeaderCell",
            "lastHeaderCell",
            "firstTotalCell",
            "lastTotalCell",
            "firstSubtotalColumn",
            "secondSubtotalColumn",
            "thirdSubtotalColumn",
            "firstSubtotalRow",
            "secondSubtotalRow",
            "thirdSubtotalRow",
            "blankRow",
            "firstColumnSubheading",
            "secondColumnSubheading",
            "thirdColumnSubheading",
            "firstRowSubheading",
            "secondRowSubheading",
            "thirdRowSubheading",
            "pageFieldLabels",
            "pageFieldValues"
        }
    );
    public static int parse(String value)
    {
        // The contains check keeps unlisted names from reaching indexOf; they map to 0.
        return nameTable.contains(value) ? nameTable.indexOf(value) :  0;
    }

    public static String format(int index)
    {
        // Looks up the name stored for the code; codes come from parse on this table.
        return nameTable.nameAt(index);
    }
}
