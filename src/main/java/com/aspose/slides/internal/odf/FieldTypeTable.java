/*
 * Maps field type names to integer codes and back through one static name table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class FieldTypeTable
{
    private static final NameIndexTable typeNames = new NameIndexTable(1, new String[] {"page", "chapter", "direction", 
        "text", "category-and-value", "caption", "value"});

    public static int parseTypeCode(String name)
    {
        int result;
        // The contains check keeps unknown names from reaching indexOf; any name not in the table,
        // null aside, yields 0.
        result = !typeNames.contains(name)? 0 : typeNames.indexOf(name);
        return result;
    }

    public static String toTypeName(int code)
    {
        return typeNames.nameAt(code);
    }
}
