/*
 * Builds the same fixed preset geometry on each call and keeps no state. It has one adjustment
 * named "adj" with value 16667, ten named guide formulas, four handles, one path rectangle, two
 * paths and two long pairs.
 */
package com.aspose.slides;

class PresetGeometries
{
    public static Geometry2DPPTXUnsupportedProps createPresetGeometry()
    {
        // Every array is allocated anew on each call, so objects returned by separate calls share
        // no arrays.
        return new Geometry2DPPTXUnsupportedProps(
            new AdjustmentValue [] {
                new AdjustmentValue("adj", 16667L),
            },
            new GuideFormula [] {
                new GuideFormula("a", (byte)11, 0L, 27273042316901L, 50000L, false),
                new GuideFormula("x1", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
                new GuideFormula("x2", (byte)1, -27273042329610L, 0L, -27273042329613L, false),
                new GuideFormula("y2", (byte)1, -27273042329611L, 0L, -27273042329613L, false),
                new GuideFormula("il", (byte)0, -27273042329613L, 29289L, 100000L, false),
                new GuideFormula("ir", (byte)1, -27273042329610L, 0L, -27273042329616L, false),
                new GuideFormula("ib", (byte)1, -27273042329611L, 0L, -27273042329616L, false),
                new GuideFormula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                new GuideFormula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new GuideFormula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
            },
            new GeometryHandle [] {
                new GeometryHandle(-27273042329606L, -27273042329609L, -27273042329619L),
                new GeometryHandle(-27273042329608L, -27273042329607L, -27273042329620L),
                new GeometryHandle(-27273042329606L, -27273042329611L, -27273042329621L),
                new GeometryHandle(-27273042329610L, -27273042329607L, 0L),
            },
            new GeometryPathRect [] {
                new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 50000L, -27273042329608L, -27273042329613L),
            },
            new GeometryPath2 [] {
                new GeometryPath2(
                    new byte [] {
                        1, 3, 2, 3,
                        2, 3, 2, 3,
                        0,
                    },
                    new long [] {
                        -27273042329608L, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329620L, -27273042329621L, -27273042329614L, -27273042329609L, -27273042329613L,
                        -27273042329613L, -27273042329619L, -27273042329621L, -27273042329610L, -27273042329615L, -27273042329613L, -27273042329613L, 0L, -27273042329621L,
                        -27273042329613L, -27273042329611L, -27273042329613L, -27273042329613L, -27273042329621L, -27273042329621L,
                    },
                    0, 0, (byte)0x1, false, false
                ),
                new GeometryPath2(
                    new byte [] {
                        1, 3, 2, 3,
                        1, 3, 2, 3,
                    },
                    new long [] {
                        -27273042329613L, -27273042329611L, -27273042329613L, -27273042329613L, -27273042329621L, -27273042329621L, -27273042329608L, -27273042329613L, -27273042329613L,
                        -27273042329613L, -27273042329620L, -27273042329621L, -27273042329614L, -27273042329609L, -27273042329613L, -27273042329613L, -27273042329619L, -27273042329621L,
                        -27273042329610L, -27273042329615L, -27273042329613L, -27273042329613L, 0L, -27273042329621L,
                    },
                    0, 0, (byte)0x0, true, true
                ),
            },
            new LongPair2(-27273042329616L, -27273042329616L), new LongPair2(-27273042329617L, -27273042329618L)
        );
    }
}
