package com.aspose.slides.internal.termparsers;

/**
 * Parses a comma-separated list of terms: the units from the given one to the end of the chain,
 * with the comma operators (type 0) between them left out. A keyword or inherit unit after the
 * first goes back through parseTerm, so the subclass's keyword table applies; every other unit
 * is parsed by parseItem. One term gives that term alone, more give an item list.
 */
public abstract class SeparatedTermParser
    extends TermParser
{
    /** Parses one list item that is not a keyword. */
    protected abstract com.aspose.slides.internal.styles.IdentifiedItem parseItem(
            com.aspose.slides.internal.css6.LexicalUnit value,
            com.aspose.slides.internal.styling.StyleSink sink);

    @Override
    public com.aspose.slides.internal.styles.IdentifiedItem parseTerm(
            com.aspose.slides.internal.css6.LexicalUnit value,
            com.aspose.slides.internal.styling.StyleSink sink)
    {
        com.aspose.slides.internal.styles.ItemList items = new com.aspose.slides.internal.styles.ItemList();
        com.aspose.slides.internal.styles.IdentifiedItem last = null;
        boolean expectItem = true;
        for (com.aspose.slides.internal.css6.LexicalUnit unit = value; unit != null; unit = unit.getNext())
        {
            if (unit.getType() == 0)
            {
                // Two commas in a row, or a leading comma, leave an item out.
                if (expectItem)
                    throw unexpectedInputError(unit);
                expectItem = true;
                continue;
            }
            if (!expectItem)
                throw unexpectedInputError(unit);

            boolean keyword = unit.getType() == 12 || unit.getType() == 35;
            last = keyword && unit != value ? parseTerm(unit, sink) : parseItem(unit, sink);
            items.add(last);
            expectItem = false;
        }
        if (expectItem)
            throw unexpectedInputError(value);

        return items.getCount() == 1 ? last : items;
    }
}
