/*
 * Reads the character-metrics section of an AFM file, from StartCharMetrics to an EndCharMetrics
 * line with any of the three line-break forms. Each line is handled by the single
 * AfmCharMetricLineParser child. Every finished line's text is stored as a type-0 AfmEntry in one
 * AfmDocument.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class AfmCharMetricsSectionParser extends ParserBase
{
	private AfmDocument charMetrics;

	public final AfmDocument getCharMetrics()
	{
		return charMetrics;
	}

	public AfmCharMetricsSectionParser(AfmSource source, ParserBase parent)
	{
		super(source, parent);
		startPatterns = new byte[][]{
				Encoding2.getAscii().getBytes("StartCharMetrics")};
		endPatterns = new byte[][]{
				Encoding2.getAscii().getBytes("EndCharMetrics\r\n"),
				Encoding2.getAscii().getBytes("EndCharMetrics\r"),
				Encoding2.getAscii().getBytes("EndCharMetrics\n")};
		super.setHandlers(new TokenHandler[]{new AfmCharMetricLineParser(source, this)});
	}

	@Override
	public void reset()
	{
		// charMetrics is assigned only here, so each reset starts the section with a fresh, empty
		// document.
		charMetrics = new AfmDocument();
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
		AfmCharMetricLineParser lineParser;
		// Only tokens from the line parser add entries, and the entry is recorded before the base
		// class handles the token.
		if ((lineParser = TypeCasts.cast(token, AfmCharMetricLineParser.class)) != null)
		{
			AfmEntry line = new AfmEntry();
			line.setValue(lineParser.getMetricLine());
			line.setType(0);
			getCharMetrics().getEntries().addItem(line);
		}

		super.accept(token);
	}
}
