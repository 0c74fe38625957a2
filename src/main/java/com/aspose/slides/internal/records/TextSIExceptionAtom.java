package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.RecordAtom;

/**
 * Record type 4009: the default special text information (languages, spelling) of the document,
 * for writing; {@link com.aspose.slides.internal.ole2.DefaultStylesContainer} reads the same record.
 */
public class TextSIExceptionAtom extends RecordAtom
{
	private final TextSIException languages = new TextSIException();

	public TextSIExceptionAtom()
	{
		super(null);
		getHeader().setType(4009);
	}

	public final TextSIException getLanguages()
	{
		return languages;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		languages.readFrom(reader);
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		languages.writeTo(writer);
	}

	@Override
	public int getSize()
	{
		return languages.getSize();
	}
}
