package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.cssvalues.Keywords;
import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.termparsers.ColorTermParser;

/**
 * Parser for cursor. It accepts the cursor names listed below, starts at auto and may be omitted.
 */
public class CursorProperty extends ColorTermParser
{
    /**
     * Shared by every instance. It is filled once in the static initializer and getKeywords
     * returns this map itself, so any change made through that reference is seen by all parsers.
     */
    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();

	static
	{
        keywords.put("auto", Keywords.Keyword.AUTO);
        
        keywords.put("crosshair", Keywords.Keyword.CROSSHAIR);
        keywords.put("default", Keywords.Keyword.DEFAULT);
        keywords.put("pointer", Keywords.Keyword.POINTER);
        keywords.put("move", Keywords.Keyword.MOVE);
        keywords.put("e-resize", Keywords.Keyword.E_RESIZE);
        keywords.put("ne-resize", Keywords.Keyword.NE_RESIZE);
        keywords.put("nw-resize", Keywords.Keyword.NW_RESIZE);
        keywords.put("n-resize", Keywords.Keyword.N_RESIZE);
        keywords.put("se-resize", Keywords.Keyword.SE_RESIZE);
        keywords.put("sw-resize", Keywords.Keyword.SW_RESIZE);
        keywords.put("s-resize", Keywords.Keyword.S_RESIZE);
        keywords.put("w-resize", Keywords.Keyword.W_RESIZE);
        keywords.put("text", Keywords.Keyword.TEXT);
        keywords.put("wait", Keywords.Keyword.WAIT);
        keywords.put("help", Keywords.Keyword.HELP);
        
        keywords.put("progress", Keywords.Keyword.PROGRESS);
       
	}

	@Override
	public String getKeyword()
	{
		return "cursor";
	}
	
	@Override
	public int getPriority()
	{
		return 90;
	}
	
	@Override
	public boolean isOptional()
	{
		return true;
	}
			
	@Override
	public IdentifiedItem getInitialValue()
	{
		return Keywords.Keyword.AUTO;
	}
	
	@Override
	public KeywordTable<IdentifiedItem> getKeywords() {
		return keywords;
	}

}
