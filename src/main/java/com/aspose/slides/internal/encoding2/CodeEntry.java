/*
 * A record of two bytes, a count and a FlagSet, exposed through getters only. It is built either
 * with fixed starting values or from a flat int table, and it prints as the CcittMode name of the
 * first byte followed by the count.
 */
package com.aspose.slides.internal.encoding2;

import com.aspose.slides.internal.io3.FlagSet;
import com.aspose.slides.internal.tiffconstants.CcittMode;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

 public class CodeEntry
{
	private byte first;
	private byte second;
	private int count;
	private final FlagSet flags;

	/**
	 * The entry owns a new FlagSet, which copyTo fills from codeData.
	 */
	private CodeEntry(byte first, byte second, int count, FlagSet codeData)
	{
		flags = new FlagSet();
		this.first = first;
		this.second = second;
		this.count = count;
		codeData.copyTo(flags);
	}

	public static CodeEntry initial()
	{
		final FlagSet flagsData = new FlagSet();
		flagsData.enabled = true;
		flagsData.source = null;
		// The flags are enabled with no source, and the set passed in is a copy of flagsData.
		return new CodeEntry((byte) 12, (byte) 0, 0, flagsData.copy());
	}

	public final byte getFirst()
	{
		return first;
	}

	public final byte getSecond()
	{
		return second;
	}

	public final int getCount()
	{
		return count;
	}

	/**
	 * Reads the triple at index * 3, so index 2 reads table[6], table[7] and table[8]. The first
	 * two values are narrowed to byte, which keeps only their low eight bits.
	 */
	public static CodeEntry fromTable(final int[] table, final int index)
	{
		final int offset = index * 3;
		final byte first = (byte) table[offset];
		final byte second = (byte) table[offset + 1];
		final int count = table[offset + 2];
		FlagSet flagsData = new FlagSet();
		flagsData.enabled = true;
		return new CodeEntry(first, second, count, flagsData.copy());
	}

	@Override
	public String toString()
	{
		return StringHelper.concat(EnumFormatter.findFor(CcittMode.class, first), Int32Helper.toString(count));
	}
}
