package com.aspose.slides.internal.emf2;

/**
 * The EMF+ end-of-file record: a header alone, 12 bytes, with no data. It is the last EMF+ record
 * of a metafile.
 */
public class ByteSlice extends EmfRecord
{
	public ByteSlice()
	{
		setType((short)16386);
	}

	public ByteSlice(EmfRecord baseRecord)
	{
		super(baseRecord);
	}

	@Override
	public int getBodySize()
	{
		return 0;
	}
}
