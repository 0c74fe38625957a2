/*
 * Builds the fixed description of one preset geometry as a Geometry2DPPTXUnsupportedProps. It
 * holds five named adjustment values with their defaults and thirty-five named guide formulas. It
 * also holds five handles, five path rectangles, a single drawing path and two long pairs. The
 * guides and paths refer to values through long operands, and the same operand values appear again
 * across the guides, handles, path rectangles and path, so an entry should not be edited in one
 * place alone. Every call builds the arrays and objects anew with new, so each caller gets its own
 * instance.
 */
package com.aspose.slides;

class GeometryPresetFactory {
    /**
     * No input is taken: each call returns the same values in a new object graph.
     */
    public static Geometry2DPPTXUnsupportedProps buildGeometryProps() {

        // The constructor is given, in order, the adjustments (adj1 to adj5), the guides, the
        // handles, the path rectangles, the paths and then two LongPair2 values. Each guide passes
        // a name, an operation byte, three long operands and a flag; only the last three guides,
        // cd4, 3cd4 and cd2, set the flag to true. In each path rectangle, one triple of three
        // arguments is all Long.MAX_VALUE while the other triple holds values. The operands of the
        // a1 to a5 guides appear again in these rectangles. The single path pairs sixteen command
        // bytes, ending in 0, with a long array of its operands.
        return new Geometry2DPPTXUnsupportedProps(
            new AdjustmentValue[] {
                new AdjustmentValue("adj1", 25000L),
                new AdjustmentValue("adj2", 25000L),
                new AdjustmentValue("adj3", 25000L),
                new AdjustmentValue("adj4", 43750L),
                new AdjustmentValue("adj5", 75000L)
            },
            new GuideFormula[] {
                new GuideFormula("a2", (byte) 11, 0L, 27273042316902L, 25000L, false),
                new GuideFormula("maxAdj1", (byte) 0, -27273042329612L, 2L, 1L, false),
                new GuideFormula("a1", (byte) 11, 0L, 27273042316901L, -27273042329613L, false),
                new GuideFormula("q2", (byte) 0, -27273042329614L, -27273042329604L, -27273042329603L, false),
                new GuideFormula("q3", (byte) 1, 100000L, 0L, -27273042329615L, false),
                new GuideFormula("maxAdj3", (byte) 0, -27273042329616L, -27273042329603L, -27273042329604L, false),
                new GuideFormula("a3", (byte) 11, 0L, 27273042316903L, -27273042329617L, false),
                new GuideFormula("q1", (byte) 1, -27273042329618L, -27273042329614L, 0L, false),
                new GuideFormula("minAdj5", (byte) 0, -27273042329619L, -27273042329604L, -27273042329603L, false),
                new GuideFormula("a5", (byte) 11, -27273042329620L, 27273042316905L, 100000L, false),
                new GuideFormula("th", (byte) 0, -27273042329604L, -27273042329614L, 100000L, false),
                new GuideFormula("aw2", (byte) 0, -27273042329604L, -27273042329612L, 100000L, false),
                new GuideFormula("th2", (byte) 0, -27273042329622L, 1L, 2L, false),
                new GuideFormula("dh2", (byte) 1, -27273042329623L, 0L, -27273042329624L, false),
                new GuideFormula("y5", (byte) 0, -27273042329603L, -27273042329621L, 100000L, false),
                new GuideFormula("ah", (byte) 0, -27273042329604L, -27273042329618L, 100000L, false),
                new GuideFormula("y4", (byte) 1, -27273042329626L, 0L, -27273042329627L, false),
                new GuideFormula("x9", (byte) 1, -27273042329610L, 0L, -27273042329625L, false),
                new GuideFormula("bw", (byte) 0, -27273042329629L, 1L, 2L, false),
                new GuideFormula("bs", (byte) 9, -27273042329630L, -27273042329628L, 0L, false),
                new GuideFormula("maxAdj4", (byte) 0, -27273042329631L, 100000L, -27273042329604L, false),
                new GuideFormula("a4", (byte) 11, 0L, 27273042316904L, -27273042329632L, false),
                new GuideFormula("bd", (byte) 0, -27273042329604L, -27273042329633L, 100000L, false),
                new GuideFormula("bd3", (byte) 1, -27273042329634L, 0L, -27273042329622L, false),
                new GuideFormula("bd2", (byte) 8, -27273042329635L, 0L, 0L, false),
                new GuideFormula("x3", (byte) 1, -27273042329622L, -27273042329636L, 0L, false),
                new GuideFormula("x8", (byte) 1, -27273042329610L, 0L, -27273042329623L, false),
                new GuideFormula("x6", (byte) 1, -27273042329638L, 0L, -27273042329623L, false),
                new GuideFormula("x7", (byte) 1, -27273042329639L, -27273042329625L, 0L, false),
                new GuideFormula("x4", (byte) 1, -27273042329629L, 0L, -27273042329634L, false),
                new GuideFormula("x5", (byte) 1, -27273042329640L, 0L, -27273042329636L, false),
                new GuideFormula("cx", (byte) 2, -27273042329622L, -27273042329640L, 2L, false),
                new GuideFormula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                new GuideFormula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                new GuideFormula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true)
            },
            new GeometryHandle[] {
                new GeometryHandle(-27273042329639L, -27273042329628L, -27273042329644L),
                new GeometryHandle(-27273042329638L, -27273042329626L, -27273042329644L),
                new GeometryHandle(-27273042329610L, -27273042329628L, 0L),
                new GeometryHandle(-27273042329643L, -27273042329609L, -27273042329645L),
                new GeometryHandle(-27273042329624L, -27273042329611L, -27273042329644L)
            },
            new GeometryPathRect[] {
                new GeometryPathRect(false, 27273042316901L, 0L, -27273042329613L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329622L, -27273042329611L),
                new GeometryPathRect(false, 27273042316902L, 0L, 25000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329639L, -27273042329611L),
                new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316903L, 0L, -27273042329617L, -27273042329639L, -27273042329628L),
                new GeometryPathRect(false, 27273042316904L, 0L, -27273042329632L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329634L, -27273042329609L),
                new GeometryPathRect(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316905L, -27273042329620L, 100000L, -27273042329610L, -27273042329626L)
            },
            new GeometryPath2[] {
                new GeometryPath2(
                    new byte[] {1, 2, 3, 2, 3, 2, 2, 2, 2, 2, 2, 3, 2, 3, 2, 0},
                    new long[] {
                        -27273042329608L, -27273042329611L, -27273042329608L, -27273042329634L, -27273042329634L,
                        -27273042329634L, -27273042329646L, -27273042329644L, -27273042329641L, -27273042329609L,
                        -27273042329634L, -27273042329634L, -27273042329645L, -27273042329644L, -27273042329629L,
                        -27273042329628L, -27273042329610L, -27273042329628L, -27273042329638L, -27273042329626L,
                        -27273042329639L, -27273042329628L, -27273042329640L, -27273042329628L, -27273042329640L,
                        -27273042329637L, -27273042329636L, -27273042329636L, 0L, -5400000L, -27273042329637L, -27273042329622L,
                        -27273042329636L, -27273042329636L, -27273042329645L, -5400000L, -27273042329622L, -27273042329611L
                    },
                    0L, 0L, (byte) 1, true, true
                )
            },
            new LongPair2(-27273042329608L, -27273042329609L),
            new LongPair2(-27273042329610L, -27273042329611L)
        );
    }
}
