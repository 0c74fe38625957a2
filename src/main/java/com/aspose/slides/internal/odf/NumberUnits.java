/*
 * Maps number unit names such as hundreds, millions or percentage to int codes and back through
 * one shared NameIndexTable.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class NumberUnits {
    private static final NameIndexTable unitNames = new NameIndexTable(1, new String[]{"hundreds", "thousands", "tenThousands", "hundredThousands", "millions", "tenMillions", "hundredMillions", "billions", "trillions", "percentage"});

    public static int parseUnit(String value) {
        // Names not in the table yield 0 instead of an exception.
        return unitNames.contains(value) ? unitNames.indexOf(value) : 0;
    }

    public static String formatUnit(int value) {
        return unitNames.nameAt(value);
    }
}
