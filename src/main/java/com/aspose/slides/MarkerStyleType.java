package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Registers the chart marker symbol codes with EnumBase, as MarkerShapeRenderer draws them
 * (-1 means the symbol is not set and is resolved from the series).
 */
final class MarkerStyleType extends EnumBase
{
    static
    {
        register(new EnumBase.PlainEnumInfo(MarkerStyleType.class, Integer.class)
        {
            {
                addConstant("NotDefined", -1L);
                addConstant("Circle", 0L);
                addConstant("Dash", 1L);
                addConstant("Diamond", 2L);
                addConstant("Dot", 3L);
                addConstant("None", 4L);
                addConstant("Picture", 5L);
                addConstant("Plus", 6L);
                addConstant("Square", 7L);
                addConstant("Star", 8L);
                addConstant("Triangle", 9L);
                addConstant("X", 10L);
            }
        });
    }

    private MarkerStyleType() {}
}
