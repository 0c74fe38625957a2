package com.aspose.slides.internal.bookmarks;

import com.aspose.slides.internal.parsing.ParserContext;
import com.aspose.slides.internal.svg4.FoElementHandler;
import com.aspose.slides.internal.svg4.FoElementParent;
import com.aspose.slides.internal.svg4.FormattingObject;
import com.aspose.slides.internal.styles.FoStyle;
import com.aspose.slides.internal.styles.StyledElement;
import com.aspose.slides.ms.System.StringHelper;

public class FoBookmarkHandler extends FoElementHandler implements StyledElement
{
	/**
	 * Stays null until applyStyle runs.
	 */
	private FoStyle style;
	private String title = StringHelper.EMPTY;

	public FoBookmarkHandler(FoElementParent ash)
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
	public void applyStyle(FormattingObject fO_FormattingObject)
	{
		super.applyStyle(fO_FormattingObject);
		// The base class sees the formatting object before the style is derived from it.
		this.style = FoStyle.fromFormattingObject(fO_FormattingObject);
	}

	@Override
	public void appendTitle(char[] buffer, int offset, int len, FormattingObject orgFO, ParserContext nt)
	{
		// Title text can arrive in several chunks, so each one is appended in arrival order;
		// "Chapter " then "One" gives "Chapter One".
		title = StringHelper.concat6(this.title, StringHelper.fromChars(buffer, offset, len));
	}

	@Override
	public void handleFoElement(ParserContext noteType, String name, String handler)
	{
		// only elements from the XSL-FO namespace are processed
		if (StringHelper.equalsOrdinal("http://www.w3.org/1999/XSL/Format", name))
		{
			this.processFoElement(noteType, name, handler);
		}
	}

	@Override
	public String getAttributeName()
	{
		return "bookmark-title";
	}

	@Override
	public int getKind()
	{
		return 7;
	}

}
