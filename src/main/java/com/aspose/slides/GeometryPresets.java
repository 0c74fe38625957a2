/*
 * Builds one fixed preset geometry as a Geometry2DPPTXUnsupportedProps out of literal constants:
 * two named adjustment defaults, a chain of named guide formulas, four handles, two path
 * rectangles, one path and two trailing LongPair2 values. The class holds no state, so each call
 * to createGeometryProps allocates new literal arrays and constructs a new object from them. Many
 * of the large negative long constants recur across the formulas, handles, path and pairs, so a
 * value edited in one place no longer matches its other occurrences unless they are edited too.
 */
package com.aspose.slides;

/**
 * Has no fields and no instance methods; it only groups the static factory below, so it is never
 * instantiated by the code here and nothing in it depends on an instance.
 */
class GeometryPresets {

    /**
     * Takes no input and performs no checks or branches, so the result depends only on the
     * literals below. Every call returns a separate object; whether that object keeps the passed
     * arrays or copies them is up to the Geometry2DPPTXUnsupportedProps constructor.
     */
    public static com.aspose.slides.Geometry2DPPTXUnsupportedProps createGeometryProps() {
        // The constructor arguments are positional: adjustments, guide formulas, handles, path
        // rectangles, paths, then two LongPair2 values. Adjustments adj1 and adj2 default to 25000
        // and 16667. Of the 31 guide formulas, the first 25 pass false as their last argument and
        // the final six, ssd8 through 3cd4, pass true. The single path has eight command bytes and
        // 18 longs written as nine pairs. Its first and last pairs are both -27273042329608L,
        // -27273042329611L, which is also the first handle's leading pair, so editing that pair
        // means editing all three places.
        Geometry2DPPTXUnsupportedProps pptxGeometry = new Geometry2DPPTXUnsupportedProps(
                new AdjustmentValue[]
                {
                        new AdjustmentValue("adj1", 25000L),
                        new AdjustmentValue("adj2", 16667L),
                },
                new GuideFormula[]
                {
                        new GuideFormula("a1", (byte) 11, 1L, 27273042316901L, 75000L, false),
                        new GuideFormula("maxAdj2", (byte) 0, 70000L, -27273042329602L, -27273042329604L, false),
                        new GuideFormula("a2", (byte) 11, 0L, 27273042316902L, -27273042329613L, false),
                        new GuideFormula("ad1", (byte) 0, -27273042329603L, -27273042329612L, 100000L, false),
                        new GuideFormula("ad2", (byte) 0, -27273042329604L, -27273042329614L, 100000L, false),
                        new GuideFormula("xB", (byte) 1, -27273042329610L, 0L, -27273042329616L, false),
                        new GuideFormula("yB", (byte) 1, -27273042329609L, -27273042329637L, 0L, false),
                        new GuideFormula("alfa", (byte) 0, -27273042329638L, 1L, 14L, false),
                        new GuideFormula("dx0", (byte) 15, -27273042329637L, -27273042329619L, 0L, false),
                        new GuideFormula("xC", (byte) 1, -27273042329617L, 0L, -27273042329620L, false),
                        new GuideFormula("dx1", (byte) 15, -27273042329615L, -27273042329619L, 0L, false),
                        new GuideFormula("yF", (byte) 1, -27273042329618L, -27273042329615L, 0L, false),
                        new GuideFormula("xF", (byte) 1, -27273042329617L, -27273042329622L, 0L, false),
                        new GuideFormula("xE", (byte) 1, -27273042329624L, -27273042329620L, 0L, false),
                        new GuideFormula("yE", (byte) 1, -27273042329623L, -27273042329637L, 0L, false),
                        new GuideFormula("dy2", (byte) 1, -27273042329626L, 0L, -27273042329609L, false),
                        new GuideFormula("dy22", (byte) 0, -27273042329627L, 1L, 2L, false),
                        new GuideFormula("dy3", (byte) 0, -27273042329603L, 1L, 20L, false),
                        new GuideFormula("yD", (byte) 1, -27273042329609L, -27273042329628L, -27273042329629L, false),
                        new GuideFormula("dy4", (byte) 0, -27273042329639L, 1L, 1L, false),
                        new GuideFormula("yP1", (byte) 1, -27273042329639L, -27273042329631L, 0L, false),
                        new GuideFormula("xP1", (byte) 16, -27273042329640L, 0L, 0L, false),
                        new GuideFormula("dy5", (byte) 0, -27273042329639L, 1L, 2L, false),
                        new GuideFormula("yP2", (byte) 1, -27273042329623L, -27273042329634L, 0L, false),
                        new GuideFormula("xP2", (byte) 16, -27273042329641L, 0L, 0L, false),
                        new GuideFormula("ssd8", (byte) 0, -27273042329604L, 1L, 8L, true),
                        new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                        new GuideFormula("hd6", (byte) 0, -27273042329603L, 1L, 6L, true),
                        new GuideFormula("wd6", (byte) 0, -27273042329602L, 1L, 6L, true),
                        new GuideFormula("wd4", (byte) 0, -27273042329602L, 1L, 4L, true),
                        new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
                },
                new GeometryHandle[]
                {
                        new GeometryHandle(
                                -27273042329608L,
                                -27273042329611L,
                                -27273042329638L
                        ),
                        new GeometryHandle(
                                -27273042329621L,
                                -27273042329609L,
                                -27273042329642L
                        ),
                        new GeometryHandle(
                                -27273042329610L,
                                -27273042329630L,
                                0L
                        ),
                        new GeometryHandle(
                                -27273042329625L,
                                -27273042329626L,
                                -27273042329638L
                        )
                },
                new GeometryPathRect[]
                {
                        new GeometryPathRect(
                                false,
                                Long.MAX_VALUE, Long.MAX_VALUE,
                                Long.MAX_VALUE, 27273042316901L,
                                1L, 75000L,
                                -27273042329624L, -27273042329623L),
                        new GeometryPathRect(
                                false,
                                27273042316902L, 0L,
                                -27273042329613L, Long.MAX_VALUE,
                                Long.MAX_VALUE, Long.MAX_VALUE,
                                -27273042329617L, -27273042329618L),
                },
                new GeometryPath2[]
                {
                        new GeometryPath2(
                                new byte[]
                                {
                                        1,
                                        4,
                                        2,
                                        2,
                                        2,
                                        2,
                                        4,
                                        0
                                },
                                new long[]
                                {
                                        -27273042329608L, -27273042329611L,
                                        -27273042329633L, -27273042329632L,
                                        -27273042329617L, -27273042329618L,
                                        -27273042329621L, -27273042329609L,
                                        -27273042329610L, -27273042329630L,
                                        -27273042329625L, -27273042329626L,
                                        -27273042329624L, -27273042329623L,
                                        -27273042329636L, -27273042329635L,
                                        -27273042329608L, -27273042329611L
                                },
                               0L,
                               0L,
                               (byte) 1, true, true
                        ),
                },
                new LongPair2
                        (
                                -27273042329608L, -27273042329609L
                        ),
                new LongPair2
                        (
                                -27273042329610L, -27273042329611L
                        )
        );

        // The object is returned exactly as the constructor built it, with nothing set afterwards,
        // so everything the preset holds comes from the constructor arguments above.
        return pptxGeometry;
    }
}
