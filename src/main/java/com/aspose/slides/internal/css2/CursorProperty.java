/*
 * Declares the cursor property for the color-based term parser. It is backed by a static keyword
 * table, filled once when the class loads, that maps seventeen cursor keywords to shared
 * constants. The property is optional and starts as AUTO. createKeywordTable returns that same
 * table on every call, so all instances read one shared table.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.termparsers.ColorTermParser;

public class CursorProperty extends ColorTermParser
{
    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();

	static
	{
        // AUTO is also what getInitialValue returns, so the default and the parsed keyword "auto"
        // resolve to the same constant.
        keywords.put("auto", Keywords.AUTO);
        
        keywords.put("crosshair", Keywords.CROSSHAIR);
        keywords.put("default", Keywords.DEFAULT);
        keywords.put("pointer", Keywords.POINTER);
        keywords.put("move", Keywords.MOVE);
        keywords.put("e-resize", Keywords.E_RESIZE);
        keywords.put("ne-resize", Keywords.NE_RESIZE);
        keywords.put("nw-resize", Keywords.NW_RESIZE);
        keywords.put("n-resize", Keywords.N_RESIZE);
        keywords.put("se-resize", Keywords.SE_RESIZE);
        keywords.put("sw-resize", Keywords.SW_RESIZE);
        keywords.put("s-resize", Keywords.S_RESIZE);
        keywords.put("w-resize", Keywords.W_RESIZE);
        keywords.put("text", Keywords.TEXT);
        keywords.put("wait", Keywords.WAIT);
        keywords.put("help", Keywords.HELP);
        
        keywords.put("progress", Keywords.PROGRESS);
       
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
		return Keywords.AUTO;
	}
	
	@Override
	public KeywordTable<IdentifiedItem> createKeywordTable() {
		return keywords;
	}

}
