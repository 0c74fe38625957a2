/*
 * Resolves one lexical unit into a style item: type 12 gives the NONE constant, type 35 is
 * lowercased and looked up in the subclass keyword table, types 24 and 36 become a UrlValue of the
 * unit text, and any other type throws unsupportedUnit.
 */
package com.aspose.slides.internal.termparsers;

public abstract class ColorTermParser
    extends KeywordTermParser
{

    @Override
    public com.aspose.slides.internal.styles.IdentifiedItem parseTerm(
            com.aspose.slides.internal.css6.LexicalUnit value,
            com.aspose.slides.internal.styling.StyleSink sink)
    {
        com.aspose.slides.internal.styles.IdentifiedItem result = null;

        switch (value.getType())
        {
            case 12:
                return com.aspose.slides.internal.cssitems.ValueConstants.Keywords.NONE;

            case 35:
                // A table miss throws invalidValueError with the original text, not the lowercased
                // key, and unlike KeywordTermParser there is no "initial" fallback.
                if ((result = createKeywordTable().lookup(com.aspose.slides.ms.System.StringHelper.toLowerInvariant(value.getText()))) != null)
                {
                    return result;
                }
                throw invalidValueError(value.getText());

            case 24:
            case 36:
                return new com.aspose.slides.internal.css5.UrlValue(value.getText());
        }

        throw com.aspose.slides.internal.css6.CssUtils.unsupportedUnit(value.getType());
    }
}
