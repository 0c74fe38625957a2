/*
 * Collects the text of one TrackKern line from the parser's data byte by byte and exposes it as
 * kernName once the line end is reached. It has no child handlers.
 */
package com.aspose.slides.internal.font2;

public class TrackKernName extends ParserBase
{
	private String kernName;
	private com.aspose.slides.internal.encoding.MutableString buffer;
	
	public final String getKernName()
	{
		return kernName;
	}
	
	public TrackKernName(AfmSource source, ParserBase parent)
	{
		super(source, parent);
		startPatterns = new byte[][] {com.aspose.slides.internal.encoding.Encoding2.getEncoding().getBytes("TrackKern")};
		endPatterns = new byte[][] {com.aspose.slides.internal.encoding.Encoding2.getEncoding().getBytes("\r\n"), com.aspose.slides.internal.encoding.Encoding2.getEncoding().getBytes("\r"), com.aspose.slides.internal.encoding.Encoding2.getEncoding().getBytes("\n")};
		super.setHandlers(new TokenHandler[] {});
	}
	
	@Override
	public void reset()
	{
		kernName = null;
		buffer = new com.aspose.slides.internal.encoding.MutableString();
		super.reset();
	}

	@Override
	protected void appendChar(int pos)
	{
		// Each byte is decoded on its own and appended, so buffer must already exist, which reset
		// ensures.
		buffer.appendString(com.aspose.slides.internal.encoding.Encoding2.getEncoding().decode(new byte[] {data[pos]}));
		super.appendChar(pos);
	}

	@Override
	public void accept(Object source)
	{
		super.accept(source);
	}

	@Override
	protected void finish()
	{
		// kernName stays null after reset until this runs.
		kernName = buffer.toString();
		super.finish();
	}
}
