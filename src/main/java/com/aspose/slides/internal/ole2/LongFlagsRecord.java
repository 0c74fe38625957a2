/*
 * Holds a fixed 12-byte body of an unsigned 32-bit value, a 32-bit flag word and a second unsigned
 * 32-bit value, in that order. The flag setters each set or clear one bit of the shared flag word
 * that writeData then emits.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

public class LongFlagsRecord extends Node2
{
	
	public LongFlagsRecord()
	{
		getHeader().setType(61748);
	}
	private long firstValue;
	private int flags;
	private long secondValue;
	
	@Override
	protected void readData(BinaryReader reader)
	{
		// Unsigned reads are kept in long fields so values above 0x7FFFFFFF stay positive.
		firstValue = reader.readUInt32();
		flags = reader.readInt32();
		secondValue = reader.readUInt32();
	}
	
	@Override
	public void writeData(BinaryWriter writer)
	{
		// Masking drops any high bits a caller put into the long through setFirstValue, which does
		// not mask.
		writer.writeUInt32(firstValue & 0xffFFffFFL);
		writer.writeInt(flags);
		writer.writeUInt32(secondValue & 0xffFFffFFL);
	}
	
	@Override
	public int getSize()
	{
		return 12;
	}
	
	public final long /*get*/getFirstValue()
	{
		return firstValue;
	}
	
	public final void /*set*/setFirstValue(long value)
	{
		firstValue = value;
	}
	
	public final void /*set*/setFlag1(boolean value)
	{
		if (value)
		{
			flags |= 1;
		}
		else
		{
		flags &= ~1;
		}
	}
	
	public final void /*set*/setFlag2(boolean value)
	{
		if (value)
		{
			flags |= 2;
		}
		else
		{
		flags &= ~2;
		}
	}
	
	public final void /*set*/setFlag4(boolean value)
	{
		if (value)
		{
			flags |= 4;
		}
		else
		{
		flags &= ~4;
		}
	}
	
	public final void /*set*/setFlag8(boolean value)
	{
		if (value)
		{
			flags |= 8;
		}
		else
		{
		flags &= ~8;
		}
	}
	
	public final void /*set*/setFlag16(boolean value)
	{
		if (value)
		{
			flags |= 16;
		}
		else
		{
		flags &= ~16;
		}
	}
	
	public final void /*set*/setFlag32(boolean value)
	{
		if (value)
		{
			flags |= 32;
		}
		else
		{
		flags &= ~32;
		}
	}
	
	public final int /*get*/getSecondValueInt()
	{
		// Casting back to int reinterprets the unsigned value, e.g. 4294967295 becomes -1.
		return (int)secondValue;
	}
	
	public final void /*set*/setSecondValue(int value)
	{
		// Masking stores a negative int as its unsigned form, e.g. -1 becomes 4294967295.
		secondValue = value & 0xffFFffFFL;
	}
}
