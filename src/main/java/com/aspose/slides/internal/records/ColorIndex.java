package com.aspose.slides.internal.records;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.officeart.ColorRecord;

/**
 * A color reference given as its 32-bit little-endian value: red in the low byte, then green,
 * blue, and the index in the high byte (0xFE the RGB value, 0xFF none, 0 to 7 a scheme color).
 */
public class ColorIndex extends ColorRecord
{
	public ColorIndex(long value)
	{
		super((int)(value >>> 24) & 0xff, ArgbColor.fromArgb(255, (int)value & 0xff, (int)(value >>> 8) & 0xff, (int)(value >>> 16) & 0xff));
	}
}
