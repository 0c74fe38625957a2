/*
 * Declares an enum-like type whose ten named integer constants, valued 0 through 9, are registered
 * with EnumBase when the class loads.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

final class QualityLevel extends EnumBase
{
    static
    {
        register(new EnumBase.PlainEnumInfo(QualityLevel.class, Integer.class)
        {
            {
                addConstant("Any", 0L);
                addConstant("NoFit", 1L);
                addConstant("None", 2L);
                addConstant("VeryLow", 3L);
                addConstant("Low", 4L);
                addConstant("MediumLow", 5L);
                addConstant("Medium", 6L);
                addConstant("MediumHigh", 7L);
                addConstant("High", 8L);
                addConstant("VeryHigh", 9L);
            }
        });
    }

    /**
     * Private, so the type is never instantiated and callers use only the registered constants.
     */
    private QualityLevel() {}
}
