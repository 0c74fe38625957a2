package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Arrowhead at a line end, coded in the order of the DrawingML line end types (a:headEnd and
 * a:tailEnd type): none, triangle, stealth, diamond, oval, arrow; -1 is not defined.
 */
public final class LineArrowheadStyle extends EnumBase
{
    static
    {
        register(new EnumBase.PlainEnumInfo(LineArrowheadStyle.class, Byte.class)
        {
            {
                addConstant("NotDefined", -1L);
                addConstant("None", 0L);
                addConstant("Triangle", 1L);
                addConstant("Stealth", 2L);
                addConstant("Diamond", 3L);
                addConstant("Oval", 4L);
                addConstant("Arrow", 5L);
            }
        });
    }

    private LineArrowheadStyle() {}
}
