/*
 * Collects one composite-character line of an AFM file. It starts at a "CC" token, ends at a CR,
 * LF or CRLF line break and has no child handlers. The bytes passed to appendChar are built into a
 * string that finish publishes through getCompositeLine.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableString;

public class AfmCompositeLineParser extends ParserBase
{
	private String compositeLine;
	private MutableString lineBuilder;

	public final String getCompositeLine()
	{
		return compositeLine;
	}

	public AfmCompositeLineParser(AfmSource source, ParserBase parent)
	{
		super(source, parent);
		startPatterns = new byte[][]{
				Encoding2.getAscii().getBytes("CC")};
		endPatterns = new byte[][]{
				Encoding2.getAscii().getBytes("\r\n"),
				Encoding2.getAscii().getBytes("\r"),
				Encoding2.getAscii().getBytes("\n")};
		super.setHandlers(new TokenHandler[0]);
	}

	@Override
	public void reset()
	{
		// compositeLine is null from reset until finish, and the builder is replaced so each line
		// starts empty.
		compositeLine = null;
		lineBuilder = new MutableString();
		super.reset();
	}

	@Override
	protected void appendChar(int i)
	{
		// Bytes are decoded as ASCII one at a time and appended in order.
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
		compositeLine = lineBuilder.toString();
		super.finish();
	}
}
