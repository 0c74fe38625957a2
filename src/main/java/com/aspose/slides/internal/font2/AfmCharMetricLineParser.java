/*
 * Collects one character-metrics line of an AFM file. It starts at a "C" or "CH" token, ends at a
 * CR, LF or CRLF line break and has no child handlers. Each byte the base parser passes to
 * appendChar is added to a string, which finish publishes through getMetricLine.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableString;

public class AfmCharMetricLineParser extends ParserBase
{
	private String metricLine;
	private MutableString lineBuilder;

	public final String getMetricLine()
	{
		return metricLine;
	}

	public AfmCharMetricLineParser(AfmSource source, ParserBase parent)
	{
		super(source, parent);
		startPatterns = new byte[][]{
				Encoding2.getAscii().getBytes("C"),
				Encoding2.getAscii().getBytes("CH")};
		endPatterns = new byte[][]{
				Encoding2.getAscii().getBytes("\r\n"),
				Encoding2.getAscii().getBytes("\r"),
				Encoding2.getAscii().getBytes("\n")};
		super.setHandlers(new TokenHandler[0]);
	}

	@Override
	public void reset()
	{
		// metricLine is null from reset until finish runs, and reset also starts a new builder so
		// text from the previous line is not carried over.
		metricLine = null;
		lineBuilder = new MutableString();
		super.reset();
	}

	@Override
	protected void appendChar(int i)
	{
		// Each byte is decoded as ASCII on its own, so the line is rebuilt one character at a
		// time.
		lineBuilder.appendString(Encoding2.getAscii().getString(new byte[]{data[i]}));
		super.appendChar(i);
	}

	@Override
	public void accept(Object token)
	{
		super.accept(token);
	}

	@Override
	protected void finish()
	{
		metricLine = lineBuilder.toString();
		super.finish();
	}
}
