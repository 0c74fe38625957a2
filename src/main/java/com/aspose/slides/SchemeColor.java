package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Names of the scheme colours that IColorFormat.getSchemeColor returns. 0..11 go through the
 * colour map (ColorMapping: Background1 to Light1 by default), 12 is the colour a shape style
 * supplies, and 13..16 name the theme slots dk1, lt1, dk2, lt2 directly. -1 is no scheme colour.
 */
final class SchemeColor extends EnumBase
{
    /** No scheme colour. */
    static final int NotDefined = -1;

    static
    {
        register(new EnumBase.PlainEnumInfo(SchemeColor.class, Integer.class)
        {
            {
                addConstant("NotDefined", -1L);
                addConstant("Background1", 0L);
                addConstant("Text1", 1L);
                addConstant("Background2", 2L);
                addConstant("Text2", 3L);
                addConstant("Accent1", 4L);
                addConstant("Accent2", 5L);
                addConstant("Accent3", 6L);
                addConstant("Accent4", 7L);
                addConstant("Accent5", 8L);
                addConstant("Accent6", 9L);
                addConstant("Hyperlink", 10L);
                addConstant("FollowedHyperlink", 11L);
                addConstant("StyleColor", 12L);
                addConstant("Dark1", 13L);
                addConstant("Light1", 14L);
                addConstant("Dark2", 15L);
                addConstant("Light2", 16L);
            }
        });
    }

    private SchemeColor() {}
}
