/*
 * Parses and writes the fixed-size header of the project stream. Reading checks a 16-bit signature
 * and a zero byte, skips the other two 16-bit fields, and consumes everything after the first
 * seven bytes. Writing always emits just those seven bytes with fixed values, so any trailing
 * bytes that were read are not kept.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.zlib.FormatException2;

import com.aspose.slides.internal.compoundfile.GrowableByteBuffer;

class VbaProjectHeader
{
	VbaProjectHeader()
	{
	}

	/**
	 * Reads from the buffer's byte array. A wrong signature or a non-zero byte raises
	 * FormatException2.
	 */
	VbaProjectHeader(GrowableByteBuffer b)
	{
		com.aspose.slides.internal.io2.MemoryStream ms = new com.aspose.slides.internal.io2.MemoryStream(b.toByteArray());
		try
		{
			com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(ms);
			try
			{
				readHeader(reader);
			}
			finally
			{
				if (reader != null)
				{
					reader.dispose();
				}
			}
		}
		finally
		{
			if (ms != null)
			{
				ms.dispose();
			}
		}
	}

	private void readHeader(com.aspose.slides.internal.io2.BinaryReader ms)
	{
		if (com.aspose.slides.internal.xmlnames.TypeCasts.toUInt16(ms.readUInt16(), 8) != 25036)
		{
			throw new FormatException2();
		}

		ms.readUInt16();
		// The checked byte sits at offset 4, after two 16-bit fields.
		if (com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(ms.readByte(), 6) != 0)
		{
			throw new FormatException2();
		}

		ms.readUInt16();

		// skip the rest after the 7 header bytes
		ms.readBytesUpTo(com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(ms.getBaseStream().getLength() - 7L, 11));
	}

	public void writeTo(GrowableByteBuffer b)
	{
		com.aspose.slides.internal.io2.MemoryStream ms = new com.aspose.slides.internal.io2.MemoryStream();
		try
		{
			com.aspose.slides.internal.io2.BinaryWriter writer = new com.aspose.slides.internal.io2.BinaryWriter(ms);
			try
			{
				// Seven bytes in total (2 + 2 + 1 + 2), matching the offsets that readHeader
				// checks and skips.
				writer.writeShort(com.aspose.slides.internal.xmlnames.TypeCasts.toUInt16(25036, 9));
				writer.writeShort(com.aspose.slides.internal.xmlnames.TypeCasts.toUInt16(65535, 9));
				writer.writeByte(com.aspose.slides.internal.xmlnames.TypeCasts.toByte(0, 9));
				writer.writeShort(com.aspose.slides.internal.xmlnames.TypeCasts.toUInt16(0, 9));
				b.write(ms.toArray());
			}
			finally
			{
				if (writer != null)
				{
					writer.dispose();
				}
			}
		}
		finally
		{
			if (ms != null)
			{
				ms.dispose();
			}
		}
	}
}
