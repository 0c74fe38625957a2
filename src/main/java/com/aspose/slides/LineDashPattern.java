/*
 * Maps dash type codes 1 to 7 to dash and gap lengths measured in line widths, and converts both
 * ways: findDashType turns a length array back into its code, and formatDashArray turns a code
 * into a comma-separated list scaled by a line width.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.binary.ArrayUtils;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class LineDashPattern
{
    /**
     * Filled once in the static block and shared by both methods; arrays are matched by content,
     * so each must stay distinct for findDashType to map back to a single code.
     */
    private static Dictionary<Byte, int[]> dashPatterns = new Dictionary<Byte, int[]>();

    static
    {
        dashPatterns.addItem((byte) 1, new int[]{0, 2});
        dashPatterns.addItem((byte) 2, new int[]{2, 2});
        dashPatterns.addItem((byte) 3, new int[]{4, 3});
        dashPatterns.addItem((byte) 4, new int[]{4, 3, 1, 3});
        dashPatterns.addItem((byte) 5, new int[]{8, 3});
        dashPatterns.addItem((byte) 6, new int[]{8, 3, 1, 3});
        dashPatterns.addItem((byte) 7, new int[]{8, 3, 1, 3, 1, 3});
    }

    // returns -1 when no known pattern matches
    static byte findDashType(int[] dashPattern)
    {
        Iterator iterator = dashPatterns.iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair pair = (KeyValuePair) iterator.next();
                // Content comparison, so a fresh array equal to a stored one matches; the finally
                // block still disposes the iterator on this early return.
                if (ArrayUtils.intsEqual((int[]) pair.getValue(), dashPattern))
                    return (Byte) pair.getKey();
            }

            return -1;
        }
        finally
        {
            if (TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    static String formatDashArray(byte lineDashPattern, double lineWidth)
    {
        MutableString rv = new MutableString();

        // Example: code 3 with width 2 gives 4 * 2 and 3 * 2, written as 8, 6; the invariant
        // culture keeps the decimal separator a dot in every locale.
        for (int dp : dashPatterns.get_Item(lineDashPattern))
        {
            rv.appendString(StringHelper.concat(DoubleHelper.format(dp * lineWidth, CultureInfo.getInvariantCulture()), ", "));
        }

        // Removes the trailing separator; an empty pattern stays empty.
        if (rv.getLength() > 2)
            rv.setLength(rv.getLength() - 2);

        return rv.toString();
    }
}
