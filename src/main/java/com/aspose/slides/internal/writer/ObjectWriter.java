/*
 * Serializes a table record as a header, row count, flags and version, followed by the point
 * array, one byte per column and any padding bytes. The flags field chooses both the point
 * encoding and the column element class. The flags must match the actual objects in the header
 * array and columns, or the casts throw ClassCastException. Flag 0x800 takes precedence over
 * 0x4000; with neither set, every point must be a PointD.
 */
package com.aspose.slides.internal.writer;

import com.aspose.slides.internal.records.ByteElement;
import com.aspose.slides.internal.records.ElementUtil;
import com.aspose.slides.internal.records3.Table;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.SystemArray2;

public class ObjectWriter
{
	public static void writeRecord(Table table, BinaryWriter writer)
	{
		HeaderWriter.writeHeader(table.version(), writer);

		writer.writeInt(table.getRows());
		writer.writeUInt16(table.getFlags());
		writer.writeUInt16(table.getVersion());

		// The flag bits select how the points are encoded: ints, shorts or floats
		if ((table.getFlags() & (short) 0x800) > 0)
			writeIntPairs(table.getHeader(), writer);
		else if ((table.getFlags() & (short) 0x4000) > 0)
			writeShortPairs(table.getHeader(), writer);
		else
			writeFloatPairs(table.getHeader(), writer);

		// Flag 0x1000 means the columns are ByteElement, otherwise ElementUtil; in both cases each
		// value is truncated to one byte.
		if ((table.getFlags() & (short) 0x1000) > 0)
		{
			for (int i = 0; i < table.getColumns().length; i++)
			{
				writer.writeByte((byte) ((ByteElement) table.getColumns()[i]).value());
			}
		}
		else
		{
			for (int i = 0; i < table.getColumns().length; i++)
			{
				writer.writeByte((byte) ((ElementUtil) table.getColumns()[i]).value());
			}
		}

		// Padding is copied raw, and is skipped when null or empty.
		if (table.getPadding() != null && table.getPadding().length > 0)
		{
			writer.write(table.getPadding());
		}
	}

	/**
	 * Writes each point as two 32-bit ints, x then y.
	 */
	private static void writeIntPairs(SystemArray2 points, BinaryWriter writer)
	{
		for (int i = 0; i < points.getLength(); i++)
		{
			IntPoint2 point = (IntPoint2) points.get_Item(i);
			writer.writeInt32(point.getX());
			writer.writeInt32(point.getY());
		}
	}

	/**
	 * The casts keep only the low 16 bits, so an x of 70000 is written as 4464.
	 */
	private static void writeShortPairs(SystemArray2 points, BinaryWriter writer)
	{
		for (int i = 0; i < points.getLength(); i++)
		{
			IntPoint2 point = (IntPoint2) points.get_Item(i);
			writer.writeShort((short) point.getX());
			writer.writeShort((short) point.getY());
		}
	}

	private static void writeFloatPairs(SystemArray2 points, BinaryWriter writer)
	{
		for (int i = 0; i < points.getLength(); i++)
		{
			PointD point = (PointD) points.get_Item(i);
			writer.writeFloat(point.getX());
			writer.writeFloat(point.getY());
		}
	}
}
