/*
 * Decodes a CFF DICT byte sequence into a Hashtable that maps operator codes to their operand
 * lists. parseDict calls parseOperator until the input is used up. Each call reads either one
 * operand, appending it to the pending list, or one operator, filing the pending list under that
 * operator and starting a new list. Real operands are decoded nibble by nibble in readReal, and
 * every byte goes through readByte, which advances the shared position.
 */
package com.aspose.slides.internal.fonts4;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.util.Numbers;

public class CffDictParser
{
	private final byte[] source;
	private int position;
	private final Hashtable dict;

	public CffDictParser(final byte[] source)
	{
		this.source = source;
		dict = new Hashtable();
	}

	/**
	 * Collects operands until the next operator. The stored list is replaced rather than cleared,
	 * so lists already filed in dict stay intact.
	 */
	private List<Double> operands = new List<Double>();

	public final Hashtable parseDict()
	{
		while (position < this.source.length)
		{
			parseOperator();
		}

		return dict;
	}

	private void parseOperator()
	{
		byte[] GlyphMetrics = new byte[5];
		GlyphMetrics[0] = readByte();

		if ((GlyphMetrics[0] & 0xFF) >= 0 && (GlyphMetrics[0] & 0xFF) <= 21)
		{
			if ((GlyphMetrics[0] & 0xFF) == 12)
			{
				// Escaped operator: 12 followed by 7 is stored under key 1207.
				dict.addItem(1200 + (readByte() & 0xFF), operands);
			}
			else
			{
				dict.addItem(GlyphMetrics[0] & 0xFF, operands);
			}
			operands = new List<Double>();
			return;
		}

		if ((GlyphMetrics[0] & 0xFF) == 30)
		{
			operands.addItem(readReal());
			return;
		}

		if ((GlyphMetrics[0] & 0xFF) >= 32 && (GlyphMetrics[0] & 0xFF) <= 246)
		{
			// One-byte integer: 139 gives 0, 32 gives -107 and 246 gives 107.
			operands.addItem(Double.valueOf((GlyphMetrics[0] & 0xFF)- 139));
			return;
		}

		GlyphMetrics[1] = readByte();

		if ((GlyphMetrics[0] & 0xFF) >= 247 && (GlyphMetrics[0] & 0xFF) <= 250)
		{
			// Bytes 247,0 give 108 and 250,255 give 1131.
			operands.addItem(Double.valueOf(((GlyphMetrics[0] & 0xFF) - 247) * 256 + (GlyphMetrics[1] & 0xFF) + 108));
			return;
		}

		if ((GlyphMetrics[0] & 0xFF) >= 251 && (GlyphMetrics[0] & 0xFF) <= 254)
		{
			// Bytes 251,0 give -108 and 254,255 give -1131.
			operands.addItem(Double.valueOf(-1 * ((GlyphMetrics[0] & 0xFF) - 251) * 256 - (GlyphMetrics[1] & 0xFF) - 108
			));
			return;
		}

		GlyphMetrics[2] = readByte();

		if ((GlyphMetrics[0] & 0xFF) == 28)
		{
			// The short cast makes this signed, so 28,0xFF,0xFF gives -1.
			operands.addItem(Double.valueOf((short) (((GlyphMetrics[1]) & 0xFF) << 8 | (GlyphMetrics[2]) & 0xFF)));
			return;
		}

		GlyphMetrics[3] = readByte();
		GlyphMetrics[4] = readByte();

		if ((GlyphMetrics[0] & 0xFF) == 29)
		{
			operands.addItem(Double.valueOf((GlyphMetrics[1] & 0xFF) << 24 | (GlyphMetrics[2] & 0xFF) << 16 | (GlyphMetrics[3] & 0xFF) << 8 | (GlyphMetrics[4] & 0xFF)));
			return;
		}

		// Lead bytes 22 to 27, 31 and 255 reach this point after five bytes have been consumed.
		throw new ArgumentException("DICT operand does not fall in either of acceptable values.");
	}

	/**
	 * Each nibble appends a digit or symbol to the text. For example, bytes 0xE2 0xA2 0x5F build
	 * "-2.25", and the nibble 15 ends the loop.
	 */
	private double readReal()
	{
		boolean isFinished = false;
		MutableString p = new MutableString();

		while (!isFinished)
		{
			int b = (readByte() & 0xFF);
			int[] nibbles = new int[2];
			nibbles[0] = (b & 0xF0) >> 4;
			nibbles[1] = (b & 0x0F);

			for (int i = 0; i < 2; i++)
			{
				if (nibbles[i] >= 0 && nibbles[i] <= 9)
				{
					p.appendString(Numbers.toString(nibbles[i]));
					continue;
				}

				switch (nibbles[i])
				{
					case 10:
						p.appendString(".");
						break;
					case 11:
						p.appendString("E");
						break;
					case 12:
						p.appendString("E-");
						break;
					case 13:
						throw new ArgumentException("Reserved nibble value.");
					case 14:
						p.appendString("-");
						break;
					case 15:
						isFinished = true;
						break;
				}
			}
		}

		return Numbers.parseDouble(p.toString());
	}

	private byte readByte()
	{
		// Reading past the end of source throws ArrayIndexOutOfBoundsException.
		return this.source[position++];
	}
}
