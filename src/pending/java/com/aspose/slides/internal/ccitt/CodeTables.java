/*
 * Builds, once at class load, one int table of LengthCodes entries followed by ValueCodes entries.
 */
package com.aspose.slides.internal.ccitt;

import com.aspose.slides.ms.System.SystemArray2;

class CodeTables
{
    private static final int[] table;

    static
    {
        int[] lengthCodes = LengthCodes.getTable();
        int[] valueCodes = ValueCodes.getTable();
        int[] array = new int[lengthCodes.length + valueCodes.length];
        SystemArray2.wrap(lengthCodes).copyTo(SystemArray2.wrap(array), 0);
        SystemArray2.wrap(valueCodes).copyTo(SystemArray2.wrap(array), lengthCodes.length);
        table = array;
    }

    /**
     * Returns the shared array itself; value entries start at the length table's size.
     */
    public static int[] getTable()
    {
        return table;
    }
}
