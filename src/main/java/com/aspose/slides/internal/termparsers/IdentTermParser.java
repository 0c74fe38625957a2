/*
 * Handles type 12 as the NONE constant and type 35 by looking up its text, not lowercased, in the
 * subclass keyword table, throwing invalidValueError when the table has no entry; every other type
 * falls through to ValueTermParser.parseTerm.
 */
package com.aspose.slides.internal.termparsers;

public abstract class IdentTermParser
    extends ValueTermParser
{


    public abstract com.aspose.slides.internal.lookup.KeywordTable<com.aspose.slides.internal.styles.IdentifiedItem> createKeywordTable();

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
                // A hit returns the table's item as is; there is no "initial" fallback here.
                if ((result = createKeywordTable().lookup(value.getText())) != null)
                {
                    return result;
                }

                throw invalidValueError(value.getText());
        }
        
        return super.parseTerm(value, sink);
    }
}
