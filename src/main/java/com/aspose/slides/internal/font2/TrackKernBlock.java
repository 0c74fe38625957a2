/*
 * Parses a track-kerning block that starts at StartTrackKern and ends at EndTrackKern followed by
 * CRLF, CR or LF, passing each line to one TrackKernName child. Each name the child reports
 * becomes an AfmEntry with value 0 in the document that reset creates.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

public class TrackKernBlock extends ParserBase
{
	private AfmDocument trackKerns;
	
	public final AfmDocument getTrackKerns()
	{
		return trackKerns;
	}
	
	public TrackKernBlock(AfmSource source, ParserBase parent)
	{
		super(source, parent);
		startPatterns = new byte[][] {com.aspose.slides.internal.encoding.Encoding2.getEncoding().getBytes("StartTrackKern")};
		endPatterns = new byte[][] {com.aspose.slides.internal.encoding.Encoding2.getEncoding().getBytes("EndTrackKern\r\n"), com.aspose.slides.internal.encoding.Encoding2.getEncoding().getBytes("EndTrackKern\r"), com.aspose.slides.internal.encoding.Encoding2.getEncoding().getBytes("EndTrackKern\n") };
		super.setHandlers(new TokenHandler[] {new TrackKernName(source, this)});
	}

	@Override
	public void reset()
	{
		// reset must run before accept, because trackKerns is created only here and accept
		// dereferences it.
		trackKerns = new AfmDocument();
		super.reset();
	}

	@Override
	protected void appendChar(int pos)
	{
		super.appendChar(pos);
	}

	@Override
	public void accept(Object source)
	{
		TrackKernName kern = TypeCasts.as(source, TrackKernName.class);
		if (kern != null)
		{
			AfmEntry entry = new AfmEntry();
			entry.setName(kern.getKernName());
			entry.setValue(0);
			getTrackKerns().getEntries().add(entry);
		}
		
		super.accept(source);
	}
}
