/*
 * Replaces KeywordTermParser.parseTerm: type 12 yields NONE, type 35 is looked up without
 * lowercasing and throws invalidValueError on a miss, type 36 becomes a KeywordValue built from
 * its text, and any other type throws unknownTokenError.
 */
package com.aspose.slides.internal.termparsers;

public abstract class ReferenceTermParser
    extends KeywordTermParser
{
    @Override
    public com.aspose.slides.internal.styles.IdentifiedItem parseTerm(
            com.aspose.slides.internal.css6.LexicalUnit value,
            com.aspose.slides.internal.styling.StyleSink sink)
    {
        switch (value.getType())
        {
            case 12:
                return com.aspose.slides.internal.cssitems.ValueConstants.Keywords.NONE;

            case 35: {
                final com.aspose.slides.internal.styles.IdentifiedItem result = createKeywordTable()
                        .lookup(value.getText());
                if (result != null)
                    return result;
                else
                    throw invalidValueError(value.getText());
            }

            // Unlike ColorTermParser and FunctionTermParser, type 36 here gives a KeywordValue,
            // not a UrlValue.
            case 36:
                return com.aspose.slides.internal.css5.KeywordValue.fromString(value.getText());
        }

        throw unknownTokenError(value.getType());
    }
}
