/*
 * Tries type-35 units against the keyword table with lowercased text first and, on a miss or any
 * other type, defers to NameTermParser.parseTerm, so a table miss is not an error here.
 */
package com.aspose.slides.internal.termparsers;

public abstract class NamedTermParser
    extends NameTermParser
{
    /**
     * Supplied by subclasses and consulted on every type-35 parse.
     */
    protected abstract com.aspose.slides.internal.lookup.KeywordTable<com.aspose.slides.internal.styles.IdentifiedItem> getKeywordTable();

    @Override
    public com.aspose.slides.internal.styles.IdentifiedItem parseTerm(
            com.aspose.slides.internal.css6.LexicalUnit value,
            com.aspose.slides.internal.styling.StyleSink sink)
    {
        if (value.getType() == 35)
        {
            com.aspose.slides.internal.styles.IdentifiedItem item = getKeywordTable().lookup(com.aspose.slides.ms.System.StringHelper.toLowerInvariant(value.getText()));

            if (item != null)
                return item;
        }

        return super.parseTerm(value, sink);
    }
}
