/*
 * Describes one code as a triple of value, width and step; BitWriter.writeBits uses value as the
 * number of bits and width as the bit pattern. Entries come either from two fixed factories or
 * from a static table of seven triples addressed through lookup.
 */
package com.aspose.slides.internal.encoding2;

 public class CodeTable
{
	private int value;
	private int width;
	private int step;
	private static final int[] table = new int[21];


	public static CodeTable createFirst()
	{
		final CodeTable entry = new CodeTable();
		entry.setValue(3);
		entry.setWidth(1);
		entry.setStep(0);
		return entry;
	}

	public static CodeTable createSecond()
	{
		final CodeTable entry = new CodeTable();
		entry.setValue(4);
		entry.setWidth(1);
		entry.setStep(0);
		return entry;
	}

	public final int getValue()
	{
		return value;
	}

	public final void setValue(int value)
	{
		this.value = value;
	}

	public final int getWidth()
	{
		return width;
	}

	public final void setWidth(int width)
	{
		this.width = width;
	}

	public final int getStep()
	{
		return step;
	}

	public final void setStep(int step)
	{
		this.step = step;
	}

	/**
	 * Shifts i by 3, so i from -3 to 3 selects triples 0 to 6. For example, lookup(0) reads offset
	 * 9 and yields value 1, width 1 and step 0, while lookup(-3) yields 7, 3 and 0. Any other i
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static CodeTable lookup(int i)
	{
		i += 3;
		return fromArray(table, i);
	}

	// Each entry occupies three consecutive values: value, width and step.
	public static CodeTable fromArray(final int[] entries, final int index)
	{
		final int offset = index * 3;
		final CodeTable entry = new CodeTable();
		entry.setValue(entries[offset]);
		entry.setWidth(entries[offset + 1]);
		entry.setStep(entries[offset + 2]);
		return entry;
	}

	static
	{
		table[0] = 7;
		table[1] = 3;
		table[2] = 0;
		table[3] = 6;
		table[4] = 3;
		table[5] = 0;
		table[6] = 3;
		table[7] = 3;
		table[8] = 0;
		table[9] = 1;
		table[10] = 1;
		table[11] = 0;
		table[12] = 3;
		table[13] = 2;
		table[14] = 0;
		table[15] = 6;
		table[16] = 2;
		table[17] = 0;
		table[18] = 7;
		table[19] = 2;
		table[20] = 0;
	}
}
