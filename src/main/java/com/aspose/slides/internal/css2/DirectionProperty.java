/*
 * Declares the direction property for the keyword term parser with a two-entry static table, ltr
 * and rtl, each mapped to a shared constant; the property is optional, starts as LTR, and
 * createKeywordTable hands every caller that same table.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.termparsers.KeywordTermParser;

public class DirectionProperty extends KeywordTermParser
{
    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();

	static
	{
        keywords.put("ltr", Keywords.LTR);
        keywords.put("rtl", Keywords.RTL);
	}

	@Override
	public String getKeyword()
	{
		return "direction";
	}
	
	@Override
	public int getPriority()
	{
		return 91;
	}
	
	@Override
	public boolean isOptional()
	{
		return true;
	}
			
	@Override
	public IdentifiedItem getInitialValue()
	{
		return Keywords.LTR;
	}
	
	@Override
	public KeywordTable<IdentifiedItem> createKeywordTable() {
		return keywords;
	}

}
