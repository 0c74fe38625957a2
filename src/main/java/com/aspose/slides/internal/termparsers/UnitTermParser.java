/*
 * Turns numeric lexical units into UnitValue items by mapping each accepted lexical type to a unit
 * code, and throws unsupportedUnit for any other type; GradientTermParser catches that exception
 * to treat a unit as absent.
 */
package com.aspose.slides.internal.termparsers;

public abstract class UnitTermParser
    extends TermParser
{
    @Override
    public com.aspose.slides.internal.styles.IdentifiedItem parseTerm( com.aspose.slides.internal.css6.LexicalUnit value, com.aspose.slides.internal.styling.StyleSink sink)
    {
        switch (value.getType())
        {
            // The number comes from getFloat for every listed type except 13, which reads getInt
            // into an IntUnitValue; type 14 maps to the same unit code 1 as type 13 but keeps its
            // float value.
            case 23: return new com.aspose.slides.internal.css5.UnitValue(value.getFloat(), (short)2);
            case 21: return new com.aspose.slides.internal.css5.UnitValue(value.getFloat(), (short)9);
            case 22: return new com.aspose.slides.internal.css5.UnitValue(value.getFloat(), (short)10);
            case 19: return new com.aspose.slides.internal.css5.UnitValue(value.getFloat(), (short)6);
            case 20: return new com.aspose.slides.internal.css5.UnitValue(value.getFloat(), (short)7);
            case 15: return new com.aspose.slides.internal.css5.UnitValue(value.getFloat(), (short)3);
            case 16: return new com.aspose.slides.internal.css5.UnitValue(value.getFloat(), (short)4);
            case 17: return new com.aspose.slides.internal.css5.UnitValue(value.getFloat(), (short)5);
            case 18: return new com.aspose.slides.internal.css5.UnitValue(value.getFloat(), (short)8);
            case 14: return new com.aspose.slides.internal.css5.UnitValue(value.getFloat(), (short)1);
            case 13: return new com.aspose.slides.internal.css5.IntUnitValue(value.getInt(), (short)1);
        }

        throw com.aspose.slides.internal.css6.CssUtils.unsupportedUnit(value.getType());
    }
}
