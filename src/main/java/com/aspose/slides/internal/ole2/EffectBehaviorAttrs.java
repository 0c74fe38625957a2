/*
 * Holds the 8-byte body of an effect behavior atom: a 32-bit flags word, whose low four bits the
 * setters set or clear one at a time, and an unsigned 32-bit transition value.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 61750: the effect behavior atom: flags (1 the transition is given, 2 a filter is
 * given, 4 a progress is given, 8 a runtime context is given) and the transition (0 in, 1 out).
 */
public class EffectBehaviorAttrs extends RecordNode
{
	private int flags;
	private long transition;

	public EffectBehaviorAttrs()
	{
		super(61750, 0);
	}

	public final void setHasTransition(boolean value)
	{
		// Sets or clears only bit 0x1. For example, flags 0x6 becomes 0x7 on true and stays 0x6 on
		// false.
		flags = value ? flags | 0x1 : flags & ~0x1;
	}

	public final boolean isTypeSet()
	{
		// Reads the bit that setHasTransition writes.
		return (flags & 0x1) != 0;
	}

	public final void setHasFilter(boolean value)
	{
		flags = value ? flags | 0x2 : flags & ~0x2;
	}

	public final boolean hasSoundRef()
	{
		// Reads bit 0x2, the one setHasFilter writes.
		return (flags & 0x2) != 0;
	}

	public final void setHasProgress(boolean value)
	{
		flags = value ? flags | 0x4 : flags & ~0x4;
	}

	public final boolean hasProgress()
	{
		return (flags & 0x4) != 0;
	}

	public final void setReversed(boolean value)
	{
		flags = value ? flags | 0x8 : flags & ~0x8;
	}

	public final boolean isReversed()
	{
		return (flags & 0x8) != 0;
	}

	public final void setTransitionType(long value)
	{
		// Masking to 32 bits keeps a value such as -1 as 4294967295, the number writeUInt32 puts
		// out.
		transition = value & 0xffFFffFFL;
	}

	public final long getType()
	{
		return transition;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		// Flags are read as a signed int, so a set top bit makes the field negative; the getters
		// test only bits 0x1 to 0x8.
		flags = reader.readInt32();
		transition = reader.readUInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeInt32(flags);
		writer.writeUInt32(transition);
	}

	@Override
	public int getSize()
	{
		// 4 bytes of flags plus 4 of transition.
		return 8;
	}
}
