/*
 * Serializes a FontOptions font program as a TrueType file into the inherited stream. Each of
 * thirteen known tables is rendered through its table writer into a TableRecord; tags listed in
 * the program's names are sorted ordinally, and tables absent from the program are dropped. The
 * offset table and directory are written, then the table bytes in the same order. Last, the head
 * table's checksum adjustment is patched into the finished buffer.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringComparer;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class TrueTypeFontWriter extends FontWriter
{
	/**
	 * floor(log2(n)) for table counts 0 to 20, with 0 mapping to 0; for example, 9 tables give 3.
	 */
	public static final int[] entrySelectors =
	{
		0, 0, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4
	} ;

	@Override
	public void write()
	{
		FontOptions font = (FontOptions)this.font;

		MemoryStream memoryStream = new MemoryStream() ;
		BinaryWriter dataWriter = new BinaryWriter(memoryStream, false) ;

		try
		{
			Dictionary<String, TableRecord> tables = new Dictionary<String, TableRecord>() ;
			List<TableRecord> presentTables = new List<TableRecord>() ;

			tables.addItem("cvt", createTableRecord("cvt", font.getFontProgram().getCvtTable())) ;
			tables.addItem("fpgm", createTableRecord("fpgm", font.getFontProgram().getFpgmTable())) ;
			tables.addItem("glyf", createTableRecord("glyf", font.getFontProgram().getGlyfTable())) ;
			tables.addItem("head", createTableRecord("head", font.getFontProgram().getHeadTable())) ;
			tables.addItem("hhea", createTableRecord("hhea", font.getFontProgram().getHheaTable())) ;
			tables.addItem("hmtx", createTableRecord("hmtx", font.getFontProgram().getHmtxTable())) ;
			tables.addItem("loca", createTableRecord("loca", font.getFontProgram().getLocaTable())) ;
			tables.addItem("maxp", createTableRecord("maxp", font.getFontProgram().getMaxp())) ;
			tables.addItem("prep", createTableRecord("prep", font.getFontProgram().getPrepTable())) ;
			tables.addItem("name", createTableRecord("name", font.getFontProgram().getNameTable())) ;
			tables.addItem("cmap", createTableRecord("cmap", font.getFontProgram().getCmapTable())) ;
			tables.addItem("post", createTableRecord("post", font.getFontProgram().getPostTable())) ;
			tables.addItem("OS/2", createTableRecord("OS/2", font.getFontProgram().getOs2Table())) ;

			// Ordinal, case-sensitive order puts "OS/2" ahead of the lowercase tags, because
			// uppercase letters sort first.
			SortedList<String, String> sortedTables = new SortedList<String, String>(StringComparer.getOrdinalCaseSensitive()) ;

			// A tag is kept only if it appears both in the program's names and among the thirteen
			// tags registered above.
			Iterator nameIterator = font.getFontProgram().names.iterator() ;
			try
			{
				while (nameIterator.hasNext())
				{
					String originalName = (String)nameIterator.next() ;
					Iterator keyIterator = tables.getKeys().iterator() ;
					try
					{
						while (keyIterator.hasNext())
						{
							String name = (String)keyIterator.next() ;
							if (StringHelper.equalsOrdinal(name, originalName))
								sortedTables.addItem(name, name) ;
						}
					}
					finally
					{
						if (TypeCasts.is(keyIterator, IDisposable.class))
							((IDisposable)keyIterator).dispose() ;
					}
				}
			}
			finally
			{
				if (TypeCasts.is(nameIterator, IDisposable.class))
					((IDisposable)nameIterator).dispose() ;
			}

			Iterator sortedIterator = sortedTables.iterator() ;
			try
			{
				while (sortedIterator.hasNext())
				{
					KeyValuePair item = (KeyValuePair)sortedIterator.next() ;
					TableRecord record = tables.get_Item((String)item.getKey()) ;
					// Tables whose writer was null have present false and are left out of both the
					// directory and the data.
					if (record.present)
						presentTables.addItem(record) ;
				}
			}
			finally
			{
				if (TypeCasts.is(sortedIterator, IDisposable.class))
					((IDisposable)sortedIterator).dispose() ;
			}

			long checksumOffset = 0 ;
			// The data start follows the 12-byte offset table and one 16-byte directory entry per
			// table; 9 tables give 12 + 144 = 156.
			long offset = 12 + (16 * presentTables.size()) ;
			offset &= 4294967295L ;

			dataWriter.writeUInt32Bytes(0x00010000) ;
			dataWriter.writeUInt16(presentTables.size()) ;
			int entrySelector = entrySelectors[presentTables.size()] ;
			// With 9 tables, entrySelector 3 gives searchRange 16 × 8 = 128 and rangeShift 16 × (9
			// − 8) = 16.
			dataWriter.writeUInt16(16 * (1 << entrySelector)) ;
			dataWriter.writeUInt16(entrySelector) ;
			dataWriter.writeUInt16(16 * (presentTables.size() - (1 << entrySelector))) ;


			Iterator directoryIterator = presentTables.iterator() ;
			try
			{
				while (directoryIterator.hasNext())
				{
					TableRecord record = (TableRecord)directoryIterator.next() ;
					String tag = record.tag ;
					if ("os/2".equals(tag))
						tag = "OS/2" ;
					// Three-letter tags get one trailing space, so "cvt" becomes "cvt " and every
					// directory tag is four bytes.
					dataWriter.writeString(tag.length() == 4 ? tag : (tag + " "));
					// In the sfnt directory the fields after the tag are checksum, offset and
					// length; the checksum slot receives the record.offset value that the table
					// writer filled in.
					dataWriter.writeUInt32Bytes(record.offset) ;

					dataWriter.writeUInt32Bytes(offset) ;
					dataWriter.writeUInt32Bytes(record.length) ;

					// Tables are packed back to back: a first table at 156 with 40 bytes puts the
					// next at 196.
					offset += record.data.length ;
					offset &= 4294967295L ;
				}
			}
			finally
			{
				if (TypeCasts.is(directoryIterator, IDisposable.class))
					((IDisposable)directoryIterator).dispose() ;
			}

			Iterator dataIterator = presentTables.iterator() ;
			try
			{
				while (dataIterator.hasNext())
				{
					TableRecord record = (TableRecord)dataIterator.next() ;
					// The head table's checksum adjustment field lies 8 bytes into that table, so
					// its absolute position is recorded just before the head bytes are written.
					if ("head".equals(record.tag))
						checksumOffset = dataWriter.getPosition() + 8;

					dataWriter.writeBytes(record.data) ;

				}
			}
			finally
			{
				if (TypeCasts.is(dataIterator, IDisposable.class))
					((IDisposable)dataIterator).dispose() ;
			}

			memoryStream.close();
			byte[] finalData = memoryStream.toArray();

			long verificationDelta = 0xb1b0afbaL ;

			// Without a head table checksumOffset stays 0 and the buffer is written unpatched.
			if (checksumOffset != 0)
			{
				// The adjustment field is zeroed, then set to the magic value minus the whole-font checksum
				for (int i = 0; i < 4; ++i)
				{
					// The field is zeroed first so the whole-file checksum does not include any
					// stale adjustment value.
					finalData[(int) (checksumOffset + i)] = 0 ;
				}

				long checksum = FontTableWriter.calcChecksum(finalData) & 4294967295L;

				// The subtraction wraps modulo 2^32: a file checksum of 0x10 gives an adjustment
				// of 0xB1B0AFAA.
				long adjustment = (verificationDelta - checksum) & 4294967295L;

				MemoryStream dataStream = new MemoryStream(finalData) ;
				try
				{
					dataStream.setPosition(checksumOffset) ;
					BinaryWriter dataWriter2 = new BinaryWriter(dataStream, false) ;

					try
					{
						// The adjustment overwrites the zeroed field in place; the buffer length
						// does not change.
						dataWriter2.writeUInt32(adjustment) ;
					}
					finally
					{
						if (dataWriter2 != null)
							dataWriter2.dispose() ;
					}
					dataStream.close();
				}
				finally
				{
					if (dataStream != null)
						dataStream.dispose() ;
				}
			}
			// stream is the inherited output target; the whole file is written in a single call.
			stream.write(finalData, 0, finalData.length) ;
		}
		finally
		{
			if (dataWriter != null)
				dataWriter.dispose() ;
		}
	}

	/**
	 * A null table writer yields a record with present false and no data. Otherwise the writer
	 * fills data, length and offset through one-element arrays that are copied back into the
	 * record.
	 */
	private static TableRecord createTableRecord(String name, FontTableWriter tableWriter)
	{
		TableRecord result = new TableRecord() ;
		result.tag = name ;
		if (tableWriter != null)
		{
			result.present = true ;
			byte[][] data = { result.data } ;
			long[] length = { result.length } ;
			long[] offset = { result.offset } ;
			tableWriter.writeTable(data, length, offset) ;
			result.data = data[0] ;
			result.length = length[0] ;
			result.offset = offset[0] ;
		}
		return result ;
	}
	
	private static class TableRecord
	{
		public String tag ;
		public boolean present ;
		public byte[] data ;
		public long offset ;
		public long length ;
		
		public TableRecord()
		{
			present = false ;
			data = null ;
			offset = 0 ;
			length = 0 ;
			tag = null ;
		}
	}
}
