/*
 * Holds the text and style of a bookmark-title formatting object. Character chunks delivered
 * through appendChars are joined in arrival order into one title string. The style is taken from
 * the property list when bind runs, so getStyle returns null until bind has been called.
 */
package com.aspose.slides.internal.bookmarks;

import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.internal.svg4.FoObject;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.styles.FoStyle;
import com.aspose.slides.internal.styles.StyledElement;
import com.aspose.slides.ms.System.StringHelper;

public class FoBookmarkHandler extends FoObject implements StyledElement
{
	private FoStyle style;
	private String title = StringHelper.EMPTY;

	public FoBookmarkHandler(FoNode ash)
	{
		super(ash);
	}

	@Override
	public final FoStyle getStyle()
	{
		return this.style;
	}

	public final String getTitle()
	{
		return this.title;
	}

	@Override
	public void bind(PropertyList fO_FormattingObject)
	{
		super.bind(fO_FormattingObject);
		// Runs after the base class has processed the same property list, and replaces any style
		// from an earlier bind.
		this.style = FoStyle.fromFormattingObject(fO_FormattingObject);
	}

	@Override
	public void appendChars(char[] buffer, int offset, int len, PropertyList orgFO, INodePosition nt)
	{
		// Each call adds only buffer[offset, offset+len) to the title, so text split across
		// several calls is joined without separators: "Intro" then " Page" gives "Intro Page".
		title = StringHelper.concat6(this.title, StringHelper.fromChars(buffer, offset, len));
	}

	@Override
	public void validateChildNode(INodePosition noteType, String name, String handler)
	{
		// only elements from the XSL-FO namespace are processed
		if (StringHelper.equalsOrdinal("http://www.w3.org/1999/XSL/Format", name))
		{
			// Reports an error only when the name argument equals the XSL-FO namespace URI; any
			// other name is accepted without a call.
			this.invalidChildError(noteType, name, handler);
		}
	}

	@Override
	public String getLocalName()
	{
		return "bookmark-title";
	}

	@Override
	public int getKind()
	{
		return 7;
	}

}
