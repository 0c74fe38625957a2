/*
 * Converts a WOFF font stream into a plain sfnt font: reads the WOFF header and table directory,
 * orders the tables by tag and gives each a 4-byte-aligned offset in the output. It then writes
 * the sfnt offset table, the table directory and each table's data, decoding compressed tables.
 * The input is read with absolute seeks, so table offsets count from its start. Padding is worked
 * out from the writer's stream position, so the output should start at position 0.
 */
package com.aspose.slides.internal.woff;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.binary.BinaryReader;
import com.aspose.slides.internal.binary.Endian;
import com.aspose.slides.internal.compression.CurveSegmenter;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.UInt32;

import java.util.Comparator;

public class WoffWriter
{
	/**
	 * Rounds up to a multiple of 4: 61 becomes 64, and 64 stays 64.
	 */
	private static int pad4(int array)
	{
		return (array + 3) & ~3;
	}

	/**
	 * Largest n with 2^n <= array, found by counting up; 11 gives 3, and 0 or 1 give 0.
	 */
	private static int floorLog2(int array)
	{

		int log = 0;
		while (SystemMath.pow(2.0, log + 1) <= array)
		{
			++log;
		}
		return log;
	}

	public final void convert(ByteStream input, ByteStream output)
	{
		BinaryReader reader = new BinaryReader(input);
		BinaryWriter writer = new BinaryWriter(output);
		WoffHeader header = new WoffHeader();
		header.read(reader);
		TableEntry[] fonts = new TableEntry[header.numTables];
		for (int fontCounter = 0; fontCounter < fonts.length; fontCounter++)
		{
			TableEntry entry = new TableEntry();
			entry.read(reader);
			fonts[fontCounter] = entry;
		}
		// Tables are ordered by unsigned tag, and output offsets are handed out in this order.
		SystemArray2.sort(fonts, new TableOffsetComparator());
		// Data starts after the 12-byte offset table and 16 bytes per directory entry, and each
		// table begins at the next multiple of 4; 3 tables start at 60, and a 10-byte first table
		// puts the next one at pad4(70) = 72.
		int getPos = 12 + (header.numTables & 0xFFFF) * 16;
		for (TableEntry fnt : fonts)
		{
			int padded = WoffWriter.pad4(getPos);
			fnt.newOffset = padded & 0xFFFFFFFFL;
			getPos = padded + (int) fnt.origLength;
		}

		// sfnt offset table: flavor, numTables, searchRange, entrySelector, rangeShift
		writer.writeInt(Endian.swapInt64(header.flavor));

		writer.writeShort(Endian.swapUInt16(header.numTables));
		// Binary-search fields of the offset table: with 11 tables, entrySelector is 3,
		// searchRange 16*8 = 128 and rangeShift 16*11 - 128 = 48.
		int seg0 = floorLog2(header.numTables & 0xFFFF) & 0xFFFF;
		int rng0 = (((16 * (1 << (seg0 & 0xFFFF))) & 0xFFFF) & 0xFFFF);
		writer.writeShort(Endian.swapUInt16(rng0));
		writer.writeShort(Endian.swapUInt16(seg0));
		writer.writeShort(Endian.swapUInt16((16 * (header.numTables & 0xFFFF) - (rng0 & 0xFFFF)) & 0xFFFF));

		// table directory
		for (TableEntry fnt : fonts)
		{
			// Each entry lists the WOFF checksum unchanged, the assigned offset and the
			// uncompressed length.
			writer.writeInt(Endian.swapInt64(fnt.tag));
			writer.writeInt(Endian.swapInt64(fnt.origChecksum));
			writer.writeInt(Endian.swapInt64(fnt.newOffset));
			writer.writeInt(Endian.swapInt64(fnt.origLength));
		}
		for (TableEntry fnt : fonts)
		{
			// Zero bytes fill the gap up to the offset assigned earlier, so the data lands where
			// the directory says it is.
			int paddingLen = (int) ((fnt.newOffset & 0xFFFFFFFFL) - writer.getBaseStream().getPosition());
			if (paddingLen > 0)
			{
				byte[] padding = new byte[paddingLen];
				writer.write(padding);
			}
			byte[] bufOut = WoffWriter.readTableData(reader, fnt);
			writer.write(bufOut);
		}
		output.flush();
	}

	private static byte[] readTableData(BinaryReader reader, TableEntry fnt)
	{
		// Seeks to the table's absolute offset in the WOFF input and reads its stored bytes.
		reader.getBaseStream().seek((fnt.offset & 0xFFFFFFFFL), 0);
		byte[] fontByte = reader.readBytes((int) fnt.compLength);
		// A stored length shorter than the original marks a compressed table, which is decoded
		// through CurveSegmenter into origLength bytes; otherwise the stored bytes are used
		// unchanged.
		if ((fnt.origLength & 0xFFFFFFFFL) > (fnt.compLength & 0xFFFFFFFFL))
		{
			CurveSegmenter ms = new CurveSegmenter(new MemoryStream(fontByte), 1);
			int count = (int) fnt.origLength;
			byte[] uncompressedTableData = new byte[count];
			ms.read(uncompressedTableData, 0, uncompressedTableData.length);
			fontByte = uncompressedTableData;
		}
		return fontByte;
	}

	/**
	 * Directory entry for one table: its position and stored length in the WOFF, its uncompressed
	 * length and checksum, and the offset it gets in the sfnt output.
	 */
	private static class TableEntry
	{
		public long offset;

		public long newOffset;

		public long compLength;

		public long origLength;

		public long origChecksum;

		public long tag;

		/**
		 * Fields are read in WOFF directory order: tag, offset, compressed length, original
		 * length, checksum.
		 */
		public final void read(BinaryReader reader)
		{
			tag = reader.readInt64();
			offset = reader.readInt64();
			compLength = reader.readInt64();
			origLength = reader.readInt64();
			origChecksum = reader.readInt64();
		}
	}

	/**
	 * Orders entries by tag, compared as unsigned 32-bit values.
	 */
	private static class TableOffsetComparator implements Comparator
	{
		public final int compareTags(TableEntry x, TableEntry y)
		{
			return UInt32.compare(x.tag, y.tag);
		}

		@Override
		public int compare(Object o1, Object o2)
		{
			return compareTags((TableEntry) o1, (TableEntry) o2);
		}
	}

	/**
	 * WOFF header fields; convert uses only flavor and numTables.
	 */
	private static class WoffHeader
	{
		public long signature;

		public long flavor;

		public long length;

		public int numTables;

		public long totalSfntSize;

		public int majorVersion;

		public int minorVersion;

		public long metaOffset;

		public long metaLength;

		public long metaOrigLength;

		public long privOffset;

		public long privLength;

		public final void read(BinaryReader reader)
		{
			signature = reader.readInt64();
			// Only the low 32 bits are compared with the WOFF signature, and any other value stops
			// reading with an exception.
			if ((signature & 0xFFFFFFFFL) != 0x774F4646L)
			{
				throw new NotSupportedException("Unsupported woff signature version.");
			}
			flavor = reader.readInt64();
			length = reader.readInt64();
			numTables = reader.readUInt16();

			// Reserved field, read and discarded so that the reads that follow line up with their
			// fields.
			reader.readUInt16();
			totalSfntSize = reader.readInt64();
			majorVersion = reader.readUInt16();
			minorVersion = reader.readUInt16();
			metaOffset = reader.readInt64();
			metaLength = reader.readInt64();
			metaOrigLength = reader.readInt64();
			privOffset = reader.readInt64();
			privLength = reader.readInt64();
		}
	}
}
