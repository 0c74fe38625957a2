/*
 * Converts icon-set names to integer codes and back using a static NameIndexTable. Each name is
 * matched as a whole string, digits included, and unknown names parse to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class IconSetType
{
    private static final NameIndexTable nameTable = new NameIndexTable(1,
        new String[] {
            "3Arrows",
            "3ArrowsGray",
            "3Flags",
            "3TrafficLights1",
            "3TrafficLights2",
            "3Signs",
            "3Symbols",
            "3Symbols2",
            "4Arrows",
            "4ArrowsGray",
            "4RedToBlack",
            "4Rating",
            "4TrafficLights",
            "5Arrows",
            "5ArrowsGray",
            "5Rating",
            "5Quarters"
        }
    );
    public static int parse(String value)
    {
        // The contains check makes any unlisted name, such as "6Arrows", return 0.
        return nameTable.contains(value) ? nameTable.indexOf(value) :  0;
    }

    public static String format(int index)
    {
        return nameTable.nameAt(index);
    }
}
