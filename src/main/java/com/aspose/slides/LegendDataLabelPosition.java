package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Registers the data label position codes with EnumBase, in the order of the dLblPos values
 * (bestFit, b, ctr, inBase, inEnd, l, outEnd, r, t sorted by name).
 */
final class LegendDataLabelPosition extends EnumBase
{
    static
    {
        register(new EnumBase.PlainEnumInfo(LegendDataLabelPosition.class, Integer.class)
        {
            {
                addConstant("Bottom", 0L);
                addConstant("BestFit", 1L);
                addConstant("Center", 2L);
                addConstant("InsideBase", 3L);
                addConstant("InsideEnd", 4L);
                addConstant("Left", 5L);
                addConstant("OutsideEnd", 6L);
                addConstant("Right", 7L);
                addConstant("Top", 8L);
            }
        });
    }

    private LegendDataLabelPosition() {}
}
