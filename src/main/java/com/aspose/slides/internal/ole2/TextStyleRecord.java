/*
 * Wraps a TextCharFormat as the body of record type 4004, delegating reading, writing and size to
 * it so the header length follows the format's content.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.ms.System.Nullable;

/**
 Stores character formatting data.
*/
public class TextStyleRecord extends Node2
{
	
	public TextStyleRecord()
	{
		getHeader().setType(4004);
	}
	
	private TextCharFormat charFormat = new TextCharFormat();
	
	public final TextCharFormat /*get*/getCharFormat()
	{
		return charFormat;
	}
	
	public final void initDefaults()
	{
		charFormat.setFlag128((byte)1);
		// Setting the value also sets its presence bit 0x00400000, so it is written out.
		charFormat.setOptionalBaseline(new Nullable<Integer>(65535));
	}
	
	@Override
	protected void readData(BinaryReader reader)
	{
		charFormat.readFrom(reader);
	}
	
	@Override
	public void writeData(BinaryWriter writer)
	{
		charFormat.writeTo(writer);
	}
	
	@Override
	public int getSize()
	{
		return charFormat.getSize();
	}
}
