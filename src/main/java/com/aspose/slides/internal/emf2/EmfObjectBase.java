package com.aspose.slides.internal.emf2;

/**
 * Base of the records that carry a 16-bit reserved field after their header.
 */
public class EmfObjectBase extends EmfRecord
{
	private short reserved;

	public EmfObjectBase()
	{
	}

	public EmfObjectBase(EmfRecord baseRecord)
	{
		super(baseRecord);
	}

	public short getReserved()
	{
		return reserved;
	}

	public void setReserved(short value)
	{
		reserved = value;
	}
}
