/*
 * Converts length unit names such as automatic, mm, pt or inch to integer codes through a
 * NameIndexTable and back, with parseUnit returning 0 for names the table lacks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class LengthUnits {
    private static final NameIndexTable UNITS = new NameIndexTable(1,new String[]{
            "automatic", "mm", "cm", "m", "km", "pt", "pc", "inch", "ft", "mi"
    });

    public static int parseUnit(String s) {
        return UNITS.contains(s) ? UNITS.indexOf(s) : 0;
    }

    public static String formatUnit(int i) {
        return UNITS.nameAt(i);
    }
}
