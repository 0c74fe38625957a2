/*
 * Base for keyword-valued parsers: type 12 yields NONE, type 35 is lowercased and resolved through
 * the table from createKeywordTable with "initial" as a fallback, and every other type throws
 * unknownTokenError.
 */
package com.aspose.slides.internal.termparsers;

public abstract class KeywordTermParser
        extends TermParser {
    /**
     * Called on each type-35 parse here, so this class fetches the table per lookup and does not
     * keep it.
     */
    public abstract com.aspose.slides.internal.lookup.KeywordTable<com.aspose.slides.internal.styles.IdentifiedItem> createKeywordTable();

    @Override
    public com.aspose.slides.internal.styles.IdentifiedItem parseTerm(
            com.aspose.slides.internal.css6.LexicalUnit value,
            com.aspose.slides.internal.styling.StyleSink sink) {
        com.aspose.slides.internal.styles.IdentifiedItem result = null;

        switch (value.getType()) {
            case 12:
                return com.aspose.slides.internal.cssitems.ValueConstants.Keywords.NONE;

            case 35: {
                String keyword = com.aspose.slides.ms.System.StringHelper.toLowerInvariant(value.getText());

                if ((result = createKeywordTable().lookup(keyword)) != null) {
                    return result;
                }
                if ("initial".equals(keyword)) {
                    return com.aspose.slides.internal.cssitems.ValueConstants.Keywords.INITIAL;
                }

                // The message uses the original text, so "Foo" is reported as "Foo" although "foo"
                // was looked up.
                throw invalidValueError(value.getText());
            }
        }

        throw unknownTokenError(value.getType());
    }
}
