package com.aspose.slides.internal.termparsers;

/**
 * Parses an angle into a unit value: degrees (type 28) get unit 11, radians (type 30) unit 12 and
 * grads (type 29) unit 13. Any other type is an unsupported-unit error.
 */
public abstract class SideTermParser
    extends TermParser
{
    @Override
    public com.aspose.slides.internal.styles.IdentifiedItem parseTerm(
            com.aspose.slides.internal.css6.LexicalUnit value,
            com.aspose.slides.internal.styling.StyleSink sink)
    {
        switch (value.getType())
        {
            case 28: return new com.aspose.slides.internal.css5.UnitValue(value.getFloat(), (short)11);
            case 30: return new com.aspose.slides.internal.css5.UnitValue(value.getFloat(), (short)12);
            case 29: return new com.aspose.slides.internal.css5.UnitValue(value.getFloat(), (short)13);
        }

        throw unknownTokenError(value.getType());
    }
}
