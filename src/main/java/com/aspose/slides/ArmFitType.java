/*
 * Declares an enum-like type by registering twelve named integer constants, valued 0 through 11,
 * with EnumBase when the class is first loaded.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

final class ArmFitType extends EnumBase
{
    static
    {
        // Registration happens once, in the static initializer, so the constants are in place
        // before any code reads this type through EnumBase.
        register(new EnumBase.PlainEnumInfo(ArmFitType.class, Integer.class)
        {
            {
                addConstant("Any", 0L);
                addConstant("NoFit", 1L);
                addConstant("StraightArmsIHorisontal", 2L);
                addConstant("StraightArmsIWedge", 3L);
                addConstant("StraightArmsIVertical", 4L);
                addConstant("StraightArmsISingleSerif", 5L);
                addConstant("StraightArmsIDoubleSerif", 6L);
                addConstant("NonStraightIHorisontal", 7L);
                addConstant("NonStraightIWedge", 8L);
                addConstant("NonStraightIVertical", 9L);
                addConstant("NonStraightISingleSerif", 10L);
                addConstant("NonStraightIDoubleSerif", 11L);
            }
        });
    }

    /**
     * The private constructor keeps the type from being instantiated, so only the registered
     * constants carry meaning.
     */
    private ArmFitType() {}
}
