/*
 * Registers the named values of the pattern-fill preset with the registry of EnumBase when the
 * class is first initialised, so names and numbers are converted through that registry. The class
 * holds no constants as fields and cannot be instantiated, so the registration is the only place
 * where a value is tied to its name.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Pattern of a pattern fill, coded as the position of its DrawingML preset (a:pattFill prst) in
 * schema order after "unknown" (0); -1 is not defined.
 */
public final class PatternStyle extends EnumBase
{
    static
    {
        // Byte.class is the underlying type, so each value must fit in a signed byte; the range
        // used here, -1 to 54, does.
        register(new EnumBase.PlainEnumInfo(PatternStyle.class, Byte.class)
        {
            {
                // NotDefined at -1 stays apart from Unknown at 0. The presets then run from 1 to
                // 54 with no gaps, so a preset added out of schema order would break the position
                // coding.
                addConstant("NotDefined", -1L);
                addConstant("Unknown", 0L);
                // The twelve percentage presets come first, numbered 1 to 12, from Pct5 up to
                // Pct90.
                addConstant("Pct5", 1L);
                addConstant("Pct10", 2L);
                addConstant("Pct20", 3L);
                addConstant("Pct25", 4L);
                addConstant("Pct30", 5L);
                addConstant("Pct40", 6L);
                addConstant("Pct50", 7L);
                addConstant("Pct60", 8L);
                addConstant("Pct70", 9L);
                addConstant("Pct75", 10L);
                addConstant("Pct80", 11L);
                addConstant("Pct90", 12L);
                addConstant("DkHorz", 13L);
                addConstant("DkVert", 14L);
                addConstant("DkDnDiag", 15L);
                addConstant("DkUpDiag", 16L);
                addConstant("SmCheck", 17L);
                addConstant("Trellis", 18L);
                addConstant("LtHorz", 19L);
                addConstant("LtVert", 20L);
                addConstant("LtDnDiag", 21L);
                addConstant("LtUpDiag", 22L);
                addConstant("SmGrid", 23L);
                addConstant("DotDmnd", 24L);
                addConstant("WdDnDiag", 25L);
                addConstant("WdUpDiag", 26L);
                addConstant("DashUpDiag", 27L);
                addConstant("DashDnDiag", 28L);
                addConstant("NarVert", 29L);
                addConstant("NarHorz", 30L);
                addConstant("DashVert", 31L);
                addConstant("DashHorz", 32L);
                addConstant("LgConfetti", 33L);
                addConstant("LgGrid", 34L);
                addConstant("HorzBrick", 35L);
                addConstant("LgCheck", 36L);
                addConstant("SmConfetti", 37L);
                addConstant("ZigZag", 38L);
                addConstant("SolidDmnd", 39L);
                addConstant("DiagBrick", 40L);
                addConstant("OpenDmnd", 41L);
                addConstant("Plaid", 42L);
                addConstant("Sphere", 43L);
                addConstant("Weave", 44L);
                addConstant("DotGrid", 45L);
                addConstant("Divot", 46L);
                addConstant("Shingle", 47L);
                addConstant("Wave", 48L);
                // The plain line presets, Horz to DiagCross (49 to 54), come last, after the
                // light, dark, wide and narrow variants.
                addConstant("Horz", 49L);
                addConstant("Vert", 50L);
                addConstant("Cross", 51L);
                addConstant("DnDiag", 52L);
                addConstant("UpDiag", 53L);
                addConstant("DiagCross", 54L);
            }
        });
    }

    /**
     * The constructor is private, so no instance exists and the type serves only as the key of its
     * registration.
     */
    private PatternStyle() {}
}
