package com.aspose.slides.internal.font2;

/**
 * Describes where a font text parser stands, for the message of a parse failure.
 */
public class ParserStateDescriber
{
	public final String describe(TokenHandler handler)
	{
		StringBuilder text = new StringBuilder(" (content from ");
		text.append(handler.getSegmentStart());
		if (handler.data != null)
			text.append(" of ").append(handler.data.length).append(" bytes");
		text.append(", handlers:");
		for (TokenHandler child : handler.getHandlers())
			text.append(' ').append(child.getClass().getSimpleName());
		TokenHandler parent = handler.getParent();
		if (parent != null)
			text.append(", inside ").append(parent.getClass().getSimpleName());
		return text.append(')').toString();
	}
}
