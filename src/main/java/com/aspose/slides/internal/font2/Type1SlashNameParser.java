/*
 * Reads a PostScript name that starts at "/" and ends at the next space. It builds the name from
 * the ASCII bytes passed to appendChar and publishes it through getName when finish runs.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableString;

public class Type1SlashNameParser extends TokenHandler
{
	private String name;
	private MutableString nameBuilder;

	public final String getName()
	{
		return name;
	}

	public Type1SlashNameParser(TokenHandler parent, byte[] data)
	{
		super(parent, data);
		startPatterns = new byte[][]{
				Encoding2.getAscii().getBytes("/")};
		endPatterns = new byte[][]{
				Encoding2.getAscii().getBytes(" ")};
		nameBuilder = new MutableString();
	}

	@Override
	public void reset()
	{
		// name is null from reset until finish, and the builder is replaced so names do not run
		// together.
		name = null;
		nameBuilder = new MutableString();
		super.reset();
	}

	@Override
	protected void appendChar(int i)
	{
		nameBuilder.appendString(Encoding2.getAscii().getString(new byte[]{data[i]}));
		super.appendChar(i);
	}

	@Override
	protected void finish()
	{
		name = nameBuilder.toString();
		super.finish();
	}
}
