package com.aspose.slides;

import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.markup.MarkupEscaper;
import com.aspose.slides.internal.regex.Match;

/**
 * Takes the text of a part's XML for the fast text reader: the text runs of each shape, one line
 * per shape. The buffer reads only while it is locked, that is while ContentWriter writes
 * eagerly; otherwise there is nothing to read yet and the entries are null.
 */
class ContentBuffer
{
	private boolean locked;

	final void setLocked(boolean locked)
	{
		this.locked = locked;
	}

	final CachedStream getEntry(String content)
	{
		return getEntryWithFlag(content, false);
	}

	/**
	 * With skipPlaceholders set, the text of placeholder shapes (the prompt text of a master or
	 * layout) is left out.
	 */
	final CachedStream getEntryWithFlag(String content, boolean skipPlaceholders)
	{
		if (!locked || content == null)
			return null;

		MutableString text = new MutableString();
		MutableString shapeText = new MutableString();
		boolean placeholder = false;
		Match match = RegexPatterns.textRunPattern.match(content);
		while (match.isSuccess())
		{
			if (match.getGroups().get(2).isSuccess())
			{
				if ("<p:sp>".equals(match.getGroups().get(3).getValue()))
				{
					// a new shape: the text of the one before it is complete
					appendShape(text, shapeText, skipPlaceholders && placeholder);
					shapeText = new MutableString();
					placeholder = false;
				}
				else
				{
					placeholder = true;
				}
			}
			else
			{
				shapeText.appendString(match.getGroups().get(6).getValue());
			}
			match = match.nextMatch();
		}
		appendShape(text, shapeText, skipPlaceholders && placeholder);
		return new CachedStream(new MutableString(MarkupEscaper.unescape(text.toString())));
	}

	private static void appendShape(MutableString text, MutableString shapeText, boolean skip)
	{
		if (skip || shapeText.getLength() == 0)
			return;
		if (text.getLength() != 0)
			text.appendString("\r\n");
		text.appendObject(shapeText);
	}
}
