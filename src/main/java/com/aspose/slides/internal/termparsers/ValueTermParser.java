package com.aspose.slides.internal.termparsers;

/**
 * Numbers, lengths and percentages map as in UnitTermParser; besides them a string (type 36)
 * becomes a string value and a URI (type 24) a URL value. Any other type raises an
 * unsupported-unit error.
 */
public abstract class ValueTermParser
    extends UnitTermParser
{
    @Override
    public com.aspose.slides.internal.styles.IdentifiedItem parseTerm(
            com.aspose.slides.internal.css6.LexicalUnit value,
            com.aspose.slides.internal.styling.StyleSink sink)
    {
        switch (value.getType())
        {
            case 36:
                return new com.aspose.slides.internal.css5.StringValue(value);
            case 24:
                return new com.aspose.slides.internal.css5.UrlValue(value.getText());
        }

        return super.parseTerm(value, sink);
    }
}
