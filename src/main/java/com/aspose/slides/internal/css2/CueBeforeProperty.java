/*
 * Declares the cue-before property for the color-based term parser, with a one-entry keyword table
 * that maps "none" to the shared NONE constant, which is also the initial value; unlike the other
 * properties here, isOptional reports false.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.termparsers.ColorTermParser;

public class CueBeforeProperty extends ColorTermParser
{
    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();
    
	static
	{
        keywords.put("none", Keywords.NONE);
	}

	@Override
	public String getKeyword()
	{
		return "cue-before";
	}
	
	@Override
	public int getPriority()
	{
		return 89;
	}
	
	@Override
	public boolean isOptional()
	{
		return false;
	}

	@Override
	public IdentifiedItem getInitialValue() {
		return Keywords.NONE;
	}
	
	@Override
	public KeywordTable<IdentifiedItem> createKeywordTable() {
		return keywords;
	}
}
