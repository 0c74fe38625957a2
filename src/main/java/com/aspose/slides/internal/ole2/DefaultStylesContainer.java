package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 4009 of the document environment: the default special text properties (spelling,
 * languages, bidi) of all text. The body is kept as read and written back unchanged.
 */
public class DefaultStylesContainer extends RecordAtom
{
	private byte[] data = new byte[0];
	private LanguageInfoAtom languageInfo = new LanguageInfoAtom(data, 0);

	public DefaultStylesContainer()
	{
		super(null);
		getHeader().setType(4009);
	}

	/** The language fields of the default properties. */
	public final LanguageInfoAtom getLanguageInfo()
	{
		return languageInfo;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		data = reader.readBytesUpTo(getHeader().getLength());
		languageInfo = new LanguageInfoAtom(data, 0);
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.write(data);
	}

	@Override
	public int getSize()
	{
		return data.length;
	}
}
