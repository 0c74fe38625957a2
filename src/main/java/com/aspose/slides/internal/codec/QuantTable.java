/*
 * Models a JPEG quantization table as a header byte and 64 values in natural order. read and write
 * convert to and from the zigzag order of a DQT segment, and scale builds tables from a base table
 * by percentage. Copies share the values array with their source.
 */
package com.aspose.slides.internal.codec;


import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.jpeg4.ZigZag;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

public class QuantTable extends ValueBase
{
	/**
	 * The high nibble is the precision, where 0 selects one-byte values in read and write and
	 * other values select two-byte ones; the low nibble is the table id.
	 */
	public byte header;

	public int[] quantValues;

	public final byte getPrecision()
	{
		return (byte)((header & 0xff) >> 4);
	}

	public final void setPrecision(byte value)
	{
		header = (byte)((header & 0xff) & 0x0F | (value & 0xff) << 4);
	}

	public final byte getId()
	{
		return (byte)((header & 0xff) & (7 + 8));
	}

	public final void setId(byte value)
	{
		header = (byte)((header & 0xff) & 0xF0 | value & 0xff);
	}

	public static QuantTable scale(byte id, byte[] baseTable, int scale, boolean baseline)
	{
		final QuantTable result = new QuantTable();
		result.setId(id);
		result.setPrecision((byte)0);
		int[] quantTable = new int[64];

		int x;
		for (int i = 0; i < 64; i++)
		{
			// Rounds to nearest: base 16 at scale 50 gives (800 + 50) / 100 = 8.
			x = (((baseTable[i] & 0xff) * scale + 50) / 100);
			if (x <= 0)
			{
				x = 1;
			}

			// Baseline tables clamp to 255 and stay at precision 0; others clamp to 65535 and
			// switch to precision 1 once any value exceeds 255.
			if (baseline)
			{
				if (x > 255)
				{
					x = 255;
				}
			}
			else
			{
				if (x > 65535)
				{
					x = 65535;
				}

				if (x > 255)
				{
					result.setPrecision((byte)1);
				}
			}

			quantTable[i] = (x & 65535);
		}

		result.quantValues = quantTable;
		return result;
	}

	public static QuantTable[] read(BufferedByteReader stream)
	{
		final List<QuantTable> result = new List<QuantTable>();
		int[] length = {0};
		stream.readUnsignedShort(length);
		int bytesRead = 2;

		// The length counts its own two bytes, so the loop stops once the tables' 65 or 129 bytes
		// each have added up to it.
		while (bytesRead < length[0])
		{
			final QuantTable qt = new QuantTable();
			final int[] qHeader = {0};
			stream.readUnsignedByte(qHeader);
			qt.header = (byte)qHeader[0];
			bytesRead++;
			final int[] quantTable = new int[64];

			if ((qt.getPrecision() & 0xff) == 0)
			{
				for (int i = 0; i < 64; i++)
				{
					int[] value = {0};
					stream.readUnsignedByte(value);
					bytesRead++;
					// ZigZag.order maps the i-th stored value to its natural-order position.
					quantTable[ZigZag.order()[i]] = (value[0] & 65535);
				}
			}
			else
			{
				for (int i = 0; i < 64; i++)
				{
					int[] value = {0};
					stream.readUnsignedShort(value);
					bytesRead += 2;
					quantTable[ZigZag.order()[i]] = (value[0] & 65535);
				}
			}

			qt.quantValues = quantTable;
			// The copy keeps the same quantValues array, because copyTo copies the reference.
			result.addItem(qt.copy());
		}

		return result.toArray(new QuantTable[0]);
	}

	static void write(OffsetStream stream, QuantTable[] tables)
	{
		stream.writeByte((byte)'\u00FF');
		// DQT marker
		stream.writeByte((byte)0xDB);
		int length = 2;

		for (QuantTable qt : tables)
		{
			// Each table adds 65 bytes at precision 0 and 129 at precision 1, so two 8-bit tables
			// give 2 + 130 = 132.
			length = (length & 65535) + (64 * (qt.getPrecision() & 0xff) + 65) & 65535;
		}

		stream.writeUInt16(length);

		for (QuantTable quantTab : tables)
		{
			stream.writeByte(quantTab.header);

			int[] array = quantTab.quantValues;

			if ((quantTab.getPrecision() & 0xff) == 0)
			{
				for (int i = 0; i < 64; i++)
				{
					stream.writeByte((byte)(array[ZigZag.order()[i]]));
				}
			}
			else
			{
				for (int i = 0; i < 64; i++)
				{
					stream.writeUInt16(array[ZigZag.order()[i]]);
				}
			}
		}
	}

	public void copyTo(QuantTable other)
	{
		QuantTable ta = other;
		if (ta == null)
		{
			ta = new QuantTable();
		}

		ta.header = header;
		// Assigns the array reference, so both tables see later changes to its entries.
		ta.quantValues = quantValues;
	}

	public QuantTable copy()
	{
		QuantTable r = new QuantTable();
		copyTo(r);
		return r;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean isSameAs(QuantTable other)
	{
		return (other.header == header) && ObjectUtil.areEqual(other.quantValues, quantValues);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtil.areSame(null, obj))
		{
			return false;
		}

		if (ObjectUtil.areSame(this, obj))
		{
			return true;
		}

		if (!(obj instanceof QuantTable))
		{
			return false;
		}

		return isSameAs((QuantTable)((obj instanceof QuantTable) ? obj : null));
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object dst)
	{
		copyTo((QuantTable)dst);
	}
}
