/*
 * Converts diagram node type names to table indexes and back; parseNodeType returns 0 for any name
 * not in the table, and formatNodeType maps an index to its name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class DiagramNodeType
{
    private static final NameIndexTable NAMES = new NameIndexTable(1, new String[] { "all", "doc", "node", "norm", "nonNorm", "asst", "nonAsst", "parTrans", "pres", "sibTrans" });

    public static int parseNodeType(String value)
    {
        return NAMES.contains(value)?NAMES.indexOf(value):0;
    }

    public static String formatNodeType(int index)
    {
        return NAMES.nameAt(index);
    }
}
