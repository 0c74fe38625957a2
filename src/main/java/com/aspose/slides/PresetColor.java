/*
 * Registers the preset colour names and their numbers with the shared enum support, so a colour
 * number and its name can be used in place of each other. The class holds only that registration:
 * code uses the plain int values, and no instance is ever built. The constants are NotDefined at
 * -1, then 140 colour names numbered 0 to 139 in alphabetical order with no gaps. A value's
 * meaning depends only on its place in that order, so adding, removing or reordering a name moves
 * every later number.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Names of the preset colours that IColorFormat.getPresetColor returns; the value is the
 * position in the preset table of ColorFormatImpl (7 Black, 2 Aqua, 136 White). -1 is no preset.
 */
final class PresetColor extends EnumBase
{
    /**
     * The block runs once, when the class is first initialized, so the names are registered before
     * any code that goes through this class can look one up.
     */
    static
    {
        // The info is given this class and Integer.class as the underlying type, and every value
        // added below, -1 to 139, fits in an int. The extra braces that follow are the instance
        // initializer of an anonymous subclass, which is what adds the constants.
        register(new EnumBase.PlainEnumInfo(PresetColor.class, Integer.class)
        {
            {
                // NotDefined sits below the first colour number, so it can never be taken for a
                // real position in the table.
                addConstant("NotDefined", -1L);
                // From here each colour is one more than the one before it, starting at 0.
                // Inserting a name in the middle would shift every colour after it by one and
                // silently change which colour a stored number means.
                addConstant("AliceBlue", 0L);
                addConstant("AntiqueWhite", 1L);
                addConstant("Aqua", 2L);
                addConstant("Aquamarine", 3L);
                addConstant("Azure", 4L);
                addConstant("Beige", 5L);
                addConstant("Bisque", 6L);
                // Worked example: Black is 7 because the seven names before it in alphabetical
                // order, AliceBlue through Bisque, take 0 to 6.
                addConstant("Black", 7L);
                addConstant("BlanchedAlmond", 8L);
                addConstant("Blue", 9L);
                addConstant("BlueViolet", 10L);
                addConstant("Brown", 11L);
                addConstant("BurlyWood", 12L);
                addConstant("CadetBlue", 13L);
                addConstant("Chartreuse", 14L);
                addConstant("Chocolate", 15L);
                addConstant("Coral", 16L);
                addConstant("CornflowerBlue", 17L);
                addConstant("Cornsilk", 18L);
                addConstant("Crimson", 19L);
                addConstant("Cyan", 20L);
                addConstant("DarkBlue", 21L);
                addConstant("DarkCyan", 22L);
                addConstant("DarkGoldenrod", 23L);
                addConstant("DarkGray", 24L);
                addConstant("DarkGreen", 25L);
                addConstant("DarkKhaki", 26L);
                addConstant("DarkMagenta", 27L);
                addConstant("DarkOliveGreen", 28L);
                addConstant("DarkOrange", 29L);
                addConstant("DarkOrchid", 30L);
                addConstant("DarkRed", 31L);
                addConstant("DarkSalmon", 32L);
                addConstant("DarkSeaGreen", 33L);
                addConstant("DarkSlateBlue", 34L);
                addConstant("DarkSlateGray", 35L);
                addConstant("DarkTurquoise", 36L);
                addConstant("DarkViolet", 37L);
                addConstant("DeepPink", 38L);
                addConstant("DeepSkyBlue", 39L);
                addConstant("DimGray", 40L);
                addConstant("DodgerBlue", 41L);
                addConstant("Firebrick", 42L);
                addConstant("FloralWhite", 43L);
                addConstant("ForestGreen", 44L);
                addConstant("Fuchsia", 45L);
                addConstant("Gainsboro", 46L);
                addConstant("GhostWhite", 47L);
                addConstant("Gold", 48L);
                addConstant("Goldenrod", 49L);
                addConstant("Gray", 50L);
                addConstant("Green", 51L);
                addConstant("GreenYellow", 52L);
                addConstant("Honeydew", 53L);
                addConstant("HotPink", 54L);
                addConstant("IndianRed", 55L);
                addConstant("Indigo", 56L);
                addConstant("Ivory", 57L);
                addConstant("Khaki", 58L);
                addConstant("Lavender", 59L);
                addConstant("LavenderBlush", 60L);
                addConstant("LawnGreen", 61L);
                addConstant("LemonChiffon", 62L);
                addConstant("LightBlue", 63L);
                addConstant("LightCoral", 64L);
                addConstant("LightCyan", 65L);
                addConstant("LightGoldenrodYellow", 66L);
                addConstant("LightGray", 67L);
                addConstant("LightGreen", 68L);
                addConstant("LightPink", 69L);
                addConstant("LightSalmon", 70L);
                addConstant("LightSeaGreen", 71L);
                addConstant("LightSkyBlue", 72L);
                addConstant("LightSlateGray", 73L);
                addConstant("LightSteelBlue", 74L);
                addConstant("LightYellow", 75L);
                addConstant("Lime", 76L);
                addConstant("LimeGreen", 77L);
                addConstant("Linen", 78L);
                addConstant("Magenta", 79L);
                addConstant("Maroon", 80L);
                addConstant("MediumAquamarine", 81L);
                addConstant("MediumBlue", 82L);
                addConstant("MediumOrchid", 83L);
                addConstant("MediumPurple", 84L);
                addConstant("MediumSeaGreen", 85L);
                addConstant("MediumSlateBlue", 86L);
                addConstant("MediumSpringGreen", 87L);
                addConstant("MediumTurquoise", 88L);
                addConstant("MediumVioletRed", 89L);
                addConstant("MidnightBlue", 90L);
                addConstant("MintCream", 91L);
                addConstant("MistyRose", 92L);
                addConstant("Moccasin", 93L);
                addConstant("NavajoWhite", 94L);
                addConstant("Navy", 95L);
                addConstant("OldLace", 96L);
                addConstant("Olive", 97L);
                addConstant("OliveDrab", 98L);
                addConstant("Orange", 99L);
                addConstant("OrangeRed", 100L);
                addConstant("Orchid", 101L);
                addConstant("PaleGoldenrod", 102L);
                addConstant("PaleGreen", 103L);
                addConstant("PaleTurquoise", 104L);
                addConstant("PaleVioletRed", 105L);
                addConstant("PapayaWhip", 106L);
                addConstant("PeachPuff", 107L);
                addConstant("Peru", 108L);
                addConstant("Pink", 109L);
                addConstant("Plum", 110L);
                addConstant("PowderBlue", 111L);
                addConstant("Purple", 112L);
                addConstant("Red", 113L);
                addConstant("RosyBrown", 114L);
                addConstant("RoyalBlue", 115L);
                addConstant("SaddleBrown", 116L);
                addConstant("Salmon", 117L);
                addConstant("SandyBrown", 118L);
                addConstant("SeaGreen", 119L);
                addConstant("SeaShell", 120L);
                addConstant("Sienna", 121L);
                addConstant("Silver", 122L);
                addConstant("SkyBlue", 123L);
                addConstant("SlateBlue", 124L);
                addConstant("SlateGray", 125L);
                addConstant("Snow", 126L);
                addConstant("SpringGreen", 127L);
                addConstant("SteelBlue", 128L);
                addConstant("Tan", 129L);
                addConstant("Teal", 130L);
                addConstant("Thistle", 131L);
                addConstant("Tomato", 132L);
                addConstant("Turquoise", 133L);
                addConstant("Violet", 134L);
                addConstant("Wheat", 135L);
                // White at 136 follows the same count: 136 names come before it in the
                // alphabetical list.
                addConstant("White", 136L);
                addConstant("WhiteSmoke", 137L);
                addConstant("Yellow", 138L);
                // YellowGreen is the last name, so the colour numbers run from 0 to 139, 140
                // colours in all. Any number above 139 or below -1 has no name here.
                addConstant("YellowGreen", 139L);
            }
        });
    }

    /**
     * The private constructor stops instances from being made; the constants exist only in the
     * registration above.
     */
    private PresetColor() {}
}
