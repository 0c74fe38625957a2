/*
 * Describes the border-image-repeat property to the keyword term parser. The static table maps the
 * four accepted keywords to shared constants. parseTerm walks the chain of lexical units, resolves
 * each one through the inherited keyword lookup, and gathers the results in order into one
 * ItemList. The initial value is also a list, holding only STRETCH, so the default and a parsed
 * value have the same list shape.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.styling.StyleSink;
import com.aspose.slides.internal.css6.LexicalUnit;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styles.ItemList;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.termparsers.KeywordTermParser;

public class BorderImageRepeatProperty extends KeywordTermParser
{
    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();

	static
	{
        keywords.put("stretch", Keywords.STRETCH);
        keywords.put("repeat", Keywords.REPEAT);
        keywords.put("round", Keywords.ROUND);
        keywords.put("space", Keywords.SPACE);

	}

	@Override
	public String getKeyword()
	{
		return "border-image-repeat";
	}
	
	@Override
	public int getPriority()
	{
		return 43;
	}
	
	@Override
	public boolean isOptional()
	{
		return true;
	}
			
	@Override
	public IdentifiedItem getInitialValue()
	{
		return new ItemList(Keywords.STRETCH);
	}
	
	@Override
	public KeywordTable<IdentifiedItem> createKeywordTable() {
		// Every instance gets this same static table, built once when the class loads.
		return keywords;
	}
	
    @Override
    public IdentifiedItem parseTerm(LexicalUnit term, StyleSink sink)
    {
        // A null first term leaves the list empty, and "repeat round" gives a list of two items in
        // source order.
        ItemList list = new ItemList();
        for (; term != null; term = term.getNext())
            list.add(super.parseTerm(term, sink));
        return list;
    }
}
