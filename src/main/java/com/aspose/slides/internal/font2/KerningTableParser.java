/*
 * Parses the kerning-pair section of an AFM source, which is the text between a StartKernPairs
 * marker and an EndKernPairs line. Tokens go to a single KpxSection handler, and each accepted
 * KpxSection token is stored in the kern table as an AfmEntry of type 0 named by the token text.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.encoding.Encoding2;

public class KerningTableParser extends ParserBase
{
	@Override
	public final void reset()
	{
		kernTable = new AfmDocument();
		super.reset();
	}
	private AfmDocument kernTable;
	public final AfmDocument getKernTable()
	{
		return kernTable;
	}
	

	public KerningTableParser(AfmSource source, ParserBase parent)
	{
		super(source, parent);
		startPatterns = new byte[][]{ Encoding2.getAscii().getBytes("StartKernPairs") };
		// Three endings let the section close on a CRLF, CR or LF line break.
		byte[][] endings = new byte[3][];
		endings[0] = Encoding2.getAscii().getBytes("EndKernPairs\r\n");
		endings[1] = Encoding2.getAscii().getBytes("EndKernPairs\r");
		endings[2] = Encoding2.getAscii().getBytes("EndKernPairs\n");
		endPatterns = endings;
		super.setHandlers(new TokenHandler[]{ new KpxSection(source, this) });
	}
	
	@Override
	protected void appendChar(int size)
	{
		super.appendChar(size);
	}

	@Override
	public void accept(Object token)
	{
		KpxSection k = TypeCasts.cast(token, KpxSection.class);
		if (k != null)
		{
			AfmEntry entry = new AfmEntry();
			entry.setName(k.getText());
			entry.setType(0);
			this.getKernTable().getEntries().add(entry);
		}
		super.accept(token);
	}
}
