/*
 * Mutable holder for one font's naming strings, metrics and raw payload, filled through setters
 * and readFrom. SubtableIndex keys entries by getCount and merges getFlags into its mask, so both
 * should be set before an entry is added there.
 */
package com.aspose.slides.internal.fonts4;

import com.aspose.slides.internal.fontdata.CharacterMap;
import com.aspose.slides.internal.util.StringUtil;

public class FontEntry
{
	/**
	 * Bit flags that SubtableIndex ORs into its mask.
	 */
	private int flags;

	private boolean enabled;

	private boolean visible;
	private boolean ready;
	private FontSource header;
	private String[] names;
	/**
	 * prefix, name and suffix come only from readFrom, and of these only name has a getter.
	 */
	private String prefix;
	private String name;
	private String suffix;
	private String separatorText;
	private CharacterMap separator;
	/**
	 * Key under which SubtableIndex stores this entry; there, an entry with the same count
	 * replaces an earlier one.
	 */
	private int count;

	public final String getName()
	{
		return name;
	}

	public final CharacterMap getSeparator()
	{
		return separator;
	}

	public final void setSeparator(CharacterMap value)
	{
		separator = value;
	}

	public final int getCount()
	{
		return count;
	}

	public final void setCount(int value)
	{
		count = value;
	}

	public int getFlags()
	{
		return flags;
	}

	public void setFlags(int value)
	{
		flags = value;
	}

	private int width;
	private int height;
	private int depth;
	private int ascent;
	private int descent;
	private int italicAngle;
	private int lineGap;
	private int capHeight;
	private int xHeight;
	private int stemV;
	private int maxDepth;

	private int minDepth;

	private int units;
	private int offset;
	private int length;
	private int marker;
	private float scale;
	private FontDataSource flagsValue;
	private byte[] payload;
	private short checksum;
	private short reserved1 = 0;
	private short reserved2 = 0;

	public final int getWidth()
	{
		return width;
	}

	public final void setWidth(int value)
	{
		width = value;
	}

	public final int getHeight()
	{
		return height;
	}

	public final void setHeight(int value)
	{
		height = value;
	}

	public final int getDepth()
	{
		return depth;
	}

	public final void setDepth(int value)
	{
		depth = value;
	}

	public final int getAscent()
	{
		return ascent;
	}

	public final void setAscent(int value)
	{
		ascent = value;
	}

	public final void setDescent(int value)
	{
		descent = value;
	}

	public final void setLineGap(int value)
	{
		lineGap = value;
	}

	public final void setCapHeight(int value)
	{
		capHeight = value;
	}

	public final void setXHeight(int value)
	{
		xHeight = value;
	}

	public final void setStemV(int value)
	{
		stemV = value;
	}

	public final void setItalicAngle(int value)
	{
		italicAngle = value;
	}

	public final void setMaxDepth(int value)
	{
		maxDepth = value;
	}

	public final void setMinDepth(int value)
	{
		minDepth = value;
	}

	public final void setUnits(int value)
	{
		units = value;
	}

	public final void setOffset(int value)
	{
		offset = value;
	}

	public final void setLength(int value)
	{
		length = value;
	}

	public final void setMarker(int value)
	{
		marker = value;
	}

	public final void setScale(float value)
	{
		scale = value;
	}

	/**
	 * Takes the name strings by the numeric ids 1, 2 and 4, the separator text by id 6, and every
	 * string for id 1 into names. Calling it again overwrites all five fields.
	 */
	public final void readFrom(NameRecords reader)
	{
		prefix = reader.getString(1);
		name = reader.getString(2);
		suffix = reader.getString(4);
		separatorText = reader.getText(6);
		names = reader.getStrings(1);
	}

	/**
	 * Scans names linearly, comparing with StringUtil.areEqual. names is set only by readFrom, so
	 * that method must run first, and an empty array yields false.
	 */
	public final boolean containsName(String name)
	{
		for (String n : names)
		{
			if (StringUtil.areEqual(n, name))
				return true;
		}
		return false;

	}

	/**
	 * Returns the stored array itself, so the caller's changes show through in containsName.
	 */
	public String[] getNames()
	{
		return names;
	}

	public final void setHeader(FontSource value)
	{
		header = value;
	}

	public final void setReady(boolean value)
	{
		ready = value;
	}

	public final boolean isEnabled()
	{
		return enabled;
	}

	public final void setEnabled(boolean value)
	{
		enabled = value;
	}

	public final void setVisible(boolean value)
	{
		visible = value;
	}

	public final void setFlagsValue(FontDataSource value)
	{
		flagsValue = value;
	}

	/**
	 * Returns the held array, not a copy.
	 */
	public final byte[] getPayload()
	{
		return payload;
	}

	public final void setPayload(byte[] value)
	{
		payload = value;
	}

	public final void setChecksum(short value)
	{
		checksum = value;
	}

}
