/*
 * Maps screen resolution strings of the form width "x" height to indexes in a fixed name table,
 * and maps indexes back to names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

public class ScreenSizes
{
    private static final NameIndexTable SCREEN_SIZES = new NameIndexTable(1,
            new String[]{"544x376",
                    "640x480",
                    "720x512",
                    "800x600",
                    "1024x768",
                    "1152x882",
                    "1152x900",
                    "1280x1024",
                    "1600x1200",
                    "1800x1440",
                    "1920x1200"});

    public static int screenSizeIndex(String screenSizeDef)
    {
        // A name not in the table yields 0 rather than an error, so unknown and malformed sizes
        // give the same result.
        if (SCREEN_SIZES.contains(screenSizeDef))
            return SCREEN_SIZES.indexOf(screenSizeDef);
        else
            return 0;
    }

    public static String screenSizeName(int index)
    {
        // Delegates directly to the table; what happens for an out-of-range index is up to nameAt.
        return SCREEN_SIZES.nameAt(index);
    }
}
