/*
 * Holds a record whose whole body is one signed 32-bit integer, read and written
 * little-endian-neutral through the reader and writer; subclasses set the header type.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

public abstract class AbstractIntRecord extends RecordAtom
{
	/** 
	 Значение
	*/
	private int value;
	/** 
	 Значение
	*/
	public final int /*get*/getValue()
	{
		return value;
	}
	/** 
	 Значение
	*/
	public final void /*set*/setValue(int value)
	{
		this.value = value;
	}
	
	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeInt(getValue());
	}
	
	@Override
	public int getSize()
	{
		// Fixed body length, matching the single writeInt in writeData.
		return 4;
	}
	
	protected AbstractIntRecord(RecordGroup parent)
	{
		super(parent);
	}
	
	@Override
	protected void readData(BinaryReader reader)
	{
		setValue(reader.readInt32());
	}
}
