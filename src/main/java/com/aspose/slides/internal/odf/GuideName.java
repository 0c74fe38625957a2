/*
 * Defines a closed set of named integer constants and registers them with EnumBase when the class
 * is first loaded. The class has no instances; the names and their values live only in the
 * registered table. NotDefined takes -1, and the remaining 64 names take each value from 0 to 63
 * exactly once. That gives 65 entries with no gaps and no repeats.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.EnumBase;

public final class GuideName extends EnumBase
{
    /**
     * Private so the type can't be instantiated; it serves only as the key for the registered
     * table.
     */
    private GuideName()
    {
    }

    static
    {
        // Registration runs in the static initializer, so the names exist as soon as GuideName is
        // loaded. Integer.class is given as the value type, though each value is passed as a long.
        com.aspose.slides.ms.System.EnumBase.register(new PlainEnumInfo(GuideName.class, Integer.class)
        {
            {
                // -1 sits outside the 0 to 63 run, giving a value that no other name uses.
                addConstant("NotDefined", -1L);
                addConstant("AlignmentOffset", 0L);
                addConstant("Bottom", 1L);
                addConstant("BeginningMargin", 2L);
                addConstant("BeginningPadding", 3L);
                addConstant("BendingDistance", 4L);
                addConstant("BottomMargin", 5L);
                addConstant("BottomOffset", 6L);
                addConstant("ConnectionDistance", 7L);
                addConstant("CenterX", 8L);
                addConstant("CenterXOffset", 9L);
                addConstant("CenterY", 10L);
                addConstant("CenterYOffset", 11L);
                addConstant("Diameter", 12L);
                addConstant("EndMargin", 13L);
                addConstant("EndPadding", 14L);
                addConstant("Height", 15L);
                addConstant("ArrowheadHeight", 16L);
                addConstant("HeightOffset", 17L);
                addConstant("Left", 18L);
                addConstant("LeftMargin", 19L);
                addConstant("LeftOffset", 20L);
                // Unknown is an ordinary member at 21, separate from NotDefined at -1.
                addConstant("Unknown", 21L);
                addConstant("PrimaryFontSize", 22L);
                addConstant("PyramidAccentRatio", 23L);
                addConstant("Right", 24L);
                addConstant("RightMargin", 25L);
                addConstant("RightOffset", 26L);
                addConstant("SecondaryFontSize", 27L);
                addConstant("SecondarySiblingSpacing", 28L);
                addConstant("SiblingSpacing", 29L);
                addConstant("Spacing", 30L);
                addConstant("StemThickness", 31L);
                addConstant("Top", 32L);
                addConstant("TopMargin", 33L);
                addConstant("TopOffset", 34L);
                addConstant("UserDefinedA", 35L);
                addConstant("UserDefinedB", 36L);
                addConstant("UserDefinedC", 37L);
                addConstant("UserDefinedD", 38L);
                addConstant("UserDefinedE", 39L);
                addConstant("UserDefinedF", 40L);
                addConstant("UserDefinedG", 41L);
                addConstant("UserDefinedH", 42L);
                addConstant("UserDefinedI", 43L);
                addConstant("UserDefinedJ", 44L);
                addConstant("UserDefinedK", 45L);
                addConstant("UserDefinedL", 46L);
                addConstant("UserDefinedM", 47L);
                addConstant("UserDefinedN", 48L);
                addConstant("UserDefinedO", 49L);
                addConstant("UserDefinedP", 50L);
                addConstant("UserDefinedQ", 51L);
                addConstant("UserDefinedR", 52L);
                addConstant("UserDefinedS", 53L);
                addConstant("UserDefinedT", 54L);
                addConstant("UserDefinedU", 55L);
                addConstant("UserDefinedV", 56L);
                addConstant("UserDefinedW", 57L);
                addConstant("UserDefinedX", 58L);
                addConstant("UserDefinedY", 59L);
                addConstant("UserDefinedZ", 60L);
                // Values run without gaps up to 63 here. A name added with an existing value would
                // make two names share one number.
                addConstant("Width", 61L);
                addConstant("ArrowheadWidth", 62L);
                addConstant("WidthOffset", 63L);
            }
        });
    }

}
