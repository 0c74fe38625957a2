/*
 * Converts screen size names such as "800x600" to integer codes and back through a static
 * NameIndexTable. A size missing from the table, such as "1366x768", parses to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class ScreenSize
{
    private static final NameIndexTable nameTable = new NameIndexTable(1,
        new String[] {
            "544x376",
            "640x480",
            "720x512",
            "800x600",
            "1024x768",
            "1152x882",
            "1152x900",
            "1280x1024",
            "1600x1200",
            "1800x1440",
            "1920x1200"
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
