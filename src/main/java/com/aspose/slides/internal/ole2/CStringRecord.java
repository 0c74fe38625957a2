/*
 * Stores one-byte-per-character text as raw bytes: readData copies up to the header length,
 * writeData emits them unchanged, and getString and setString convert between those bytes and Java
 * chars.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Record type 4008: text of one byte per character; a slide list keeps it in the group of its text.
 */
public class CStringRecord extends TextRunRecord
{
	
	public CStringRecord(RecordGroup parent)
	{
		super(parent);
		getHeader().setType(4008);
	}
	
	protected byte[] data = new byte[0];
	
	@Override
	protected void readData(BinaryReader reader)
	{
		// Uses the header length as the byte count, so getSize afterwards reports what was read.
		data = reader.readBytesUpTo(getHeader().getLength());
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
	
	public String getString()
	{
		if (data.length > 0)
		{
			char[] tmp = new char[data.length];
			for (int i = 0; i < data.length; i++)
			{
				// Masking with 0xff reads each byte as unsigned, so byte -23 becomes char 0xE9
				// rather than a negative value.
				tmp[i] = (char)(data[i] & 0xff);
			}
			return StringHelper.newString(tmp);
		}
		return "";
	}
	
	public void setString(String value)
	{
		// A null value leaves the existing bytes untouched; only non-null strings replace them.
		if (value != null)
		{
			data = new byte[value.length()];
			for (int i = 0; i < data.length; i++)
			{
				// Only the low 8 bits of each char are kept, so a char above 0xFF is stored as its
				// low byte.
				data[i] = (byte)(value.charAt(i) & 0xff);
			}
		}
	}
}
