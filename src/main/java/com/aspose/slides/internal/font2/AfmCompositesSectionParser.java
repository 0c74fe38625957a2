/*
 * Reads the composites section of an AFM file, from StartComposites to an EndComposites line with
 * any of the three line-break forms. Each line is handled by the single AfmCompositeLineParser
 * child. Every finished line's text is stored as a type-0 AfmEntry in one AfmDocument.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class AfmCompositesSectionParser extends ParserBase
{
	private AfmDocument composites;

	public final AfmDocument getComposites()
	{
		return composites;
	}

	public AfmCompositesSectionParser(AfmSource source, ParserBase parent)
	{
		super(source, parent);
		startPatterns = new byte[][]{
				Encoding2.getAscii().getBytes("StartComposites")};
		endPatterns = new byte[][]{
				Encoding2.getAscii().getBytes("EndComposites\r\n"),
				Encoding2.getAscii().getBytes("EndComposites\r"),
				Encoding2.getAscii().getBytes("EndComposites\n")};
		super.setHandlers(new TokenHandler[]{new AfmCompositeLineParser(source, this)});
	}

	@Override
	public void reset()
	{
		// composites is assigned only here, so every reset begins an empty document for the next
		// section.
		composites = new AfmDocument();
		super.reset();
	}

	@Override
	protected void appendChar(int i)
	{
		super.appendChar(i);
	}

	@Override
	public void accept(Object token)
	{
		AfmCompositeLineParser lineParser;
		// Only tokens from the composite line parser add entries, and the entry is stored before
		// the base accept runs.
		if ((lineParser = TypeCasts.cast(token, AfmCompositeLineParser.class)) != null)
		{
			AfmEntry line = new AfmEntry();
			line.setValue(lineParser.getCompositeLine());
			line.setType(0);
			getComposites().getEntries().addItem(line);
		}

		super.accept(token);
	}
}
