/*
 * Parses one lexical unit: type 12 yields NONE, type 35 is lowercased and matched first against
 * the keyword table and then against "initial", and every other type goes to UnitTermParser, which
 * turns the numeric types into UnitValue items or throws unsupportedUnit.
 */
package com.aspose.slides.internal.termparsers;

public abstract class FallbackTermParser
    extends UnitTermParser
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

                String keyword = com.aspose.slides.ms.System.StringHelper.toLowerInvariant(value.getText());

                // The table is tried first, so a table entry for "initial" wins over the INITIAL
                // constant; for example "Initial" lowercases to "initial" and returns INITIAL only
                // when the table has no such key.
                if ((result = createKeywordTable().lookup(keyword)) != null) return result;
                if ("initial".equals(keyword))
                    return com.aspose.slides.internal.cssitems.ValueConstants.Keywords.INITIAL;

                throw invalidValueError(value.getText());
        }

        return super.parseTerm(value, sink);
    }

}
