/*
 * Converts input-method mode names to integer codes and back through one static NameIndexTable.
 * parse returns 0 for names outside the table, and format returns the name for a code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class ImeMode
{
    private static final NameIndexTable nameTable = new NameIndexTable(1,
        new String[] {
            "noControl",
            "off",
            "on",
            "disabled",
            "hiragana",
            "fullKatakana",
            "halfKatakana",
            "fullAlpha",
            "halfAlpha",
            "fullHangul",
            "halfHangul"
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
