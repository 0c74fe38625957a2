/*
 * Holds one glyph's fixed metrics: flags, weight, stem sizes, and nominal and default width. These
 * are set once through the constructor, since their setters are private, while the character data
 * can be replaced at any time. Instances order by flags, then weight, stem width and stem height;
 * the two widths and the character data never affect the ordering.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.ms.System.Int32Helper;

public class GlyphInfo2 implements Comparable
{
	private int flags;

	private int weight;

	private int stemWidth;

	private int stemHeight;

	private int nominalWidth;

	private int defaultWidth;

	private byte[] charData;

	public GlyphInfo2(int flags, int weight, int stemWidth, int stemHeight, int nominalWidth, int defaultWidth)
	{
		setFlags(flags);
		setWeight(weight);
		setStemWidth(stemWidth);
		setStemHeight(stemHeight);
		setNominalWidth(nominalWidth);
		setDefaultWidth(defaultWidth);
	}

	public final int getFlags()
	{
		return flags;
	}

	private void setFlags(int value)
	{
		flags = value;
	}

	public final int getWeight()
	{
		return weight;
	}

	private void setWeight(int value)
	{
		weight = value;
	}

	public final int getStemWidth()
	{
		return stemWidth;
	}

	private void setStemWidth(int value)
	{
		stemWidth = value;
	}

	public final int getStemHeight()
	{
		return stemHeight;
	}

	private void setStemHeight(int value)
	{
		stemHeight = value;
	}

	public final int getNominalWidth()
	{
		return nominalWidth;
	}

	private void setNominalWidth(int value)
	{
		nominalWidth = value;
	}

	public final int getDefaultWidth()
	{
		return defaultWidth;
	}

	private void setDefaultWidth(int value)
	{
		defaultWidth = value;
	}

	public final byte[] getCharData()
	{
		return charData;
	}

	public final void setCharData(byte[] value)
	{
		charData = value;
	}

	/**
	 * Each field is first tested for inequality on its low 16 bits only, and only then compared as
	 * a full int. Values that differ only above bit 15, such as flags 0x10001 and 0x1, count as
	 * equal and fall through to the next field.
	 */
	public final int compareFields(GlyphInfo2 other)
	{
		if ((getFlags() & 0xFFFF) != (other.getFlags() & 0xFFFF))
			return Int32Helper.compare(getFlags(), other.getFlags());
		if ((getWeight() & 0xFFFF) != (other.getWeight() & 0xFFFF))
			return Int32Helper.compare(getWeight(), other.getWeight());
		if ((getStemWidth() & 0xFFFF) != (other.getStemWidth() & 0xFFFF))
			return Int32Helper.compare(getStemWidth(), other.getStemWidth());
		if ((getStemHeight() & 0xFFFF) != (other.getStemHeight() & 0xFFFF))
			return Int32Helper.compare(getStemHeight(), other.getStemHeight());
		return 0;
	}

	@Override
	public int compareTo(Object other)
	{
		// The argument is cast directly, so a non-GlyphInfo2 throws ClassCastException, and null
		// throws NullPointerException inside compareFields.
		return compareFields((GlyphInfo2)other);
	}
}
