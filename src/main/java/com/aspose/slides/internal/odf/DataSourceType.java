/*
 * Converts data-source type names to NameIndexTable indexes and back through one shared table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class DataSourceType {
    private static final NameIndexTable sourceTypes = new NameIndexTable(1, new String[]{"table", "query", "sql", "sql-pass-through", "value-list", "table-fields"});

    public static int parseSourceType(String value) {
        // contains is checked first, so a name missing from the table yields 0 rather than
        // whatever indexOf returns for it.
        return (sourceTypes.contains(value)) ? sourceTypes.indexOf(value) : 0;
    }

    public static String formatSourceType(int sourceType) {
        return sourceTypes.nameAt(sourceType);
    }

}
