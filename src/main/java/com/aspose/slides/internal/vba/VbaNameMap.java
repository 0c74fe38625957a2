/*
 * Keeps the entries of a name-map stream as a list of name records that share one code page. The
 * stream constructor parses records until two bytes remain and requires those to be a 16-bit zero.
 * writeTo emits every entry in list order and appends the same zero terminator. addEntry and
 * removeEntry edit the list between a read and a write.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.zlib.FormatException2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.compoundfile.GrowableByteBuffer;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class VbaNameMap
{
	private final int codePage;
	private final List<NameListRecord> entries = new List<NameListRecord>();

	/**
	 * Starts with no entries, so writeTo then produces only the two-byte terminator.
	 */
	VbaNameMap(int codePage)
	{
		this.codePage = codePage;
	}

	VbaNameMap(GrowableByteBuffer nameMapStream, int codePage)
	{
		if (nameMapStream == null)
		{
			throw new ArgumentNullException();
		}
		this.codePage = codePage;

		byte[] bytes = nameMapStream.toByteArray();
		com.aspose.slides.internal.io2.MemoryStream ms = new com.aspose.slides.internal.io2.MemoryStream(bytes);
		try
		{
			com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(ms);
			try
			{
				// the stream ends with a 16-bit zero terminator
				while (ms.getPosition() < (bytes.length - 2))
				{
					// Example: a 10-byte stream keeps reading records while the position is below
					// 8, which leaves the last two bytes for the terminator check.
					NameListRecord record = new NameListRecord(codePage);
					record.read(reader);
					entries.addItem(record);
				}

				if ((reader.readUInt16() & 0xffff) != 0)
				{
					throw new FormatException2();
				}
			}
			finally
			{
				if (reader != null)
				{
					reader.dispose();
				}
			}
		}
		finally
		{
			if (ms != null)
			{
				ms.dispose();
			}
		}
	}

	final void writeTo(GrowableByteBuffer nameMapStream)
	{
		com.aspose.slides.internal.io2.MemoryStream ms = new com.aspose.slides.internal.io2.MemoryStream();
		try
		{
			com.aspose.slides.internal.io2.BinaryWriter stream = new com.aspose.slides.internal.io2.BinaryWriter(ms);
			try
			{
				Iterator<NameListRecord> entryEnum = entries.iterator();
				try
				{
					while (entryEnum.hasNext())
					{
						NameListRecord entry = entryEnum.next();
						entry.write(stream);
					}
				}
				finally
				{
					if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(entryEnum, IDisposable.class))
					{
						((IDisposable)entryEnum).dispose();
					}
				}

				stream.writeShort(0);
				// All records and the terminator are built in memory first and appended to the
				// target buffer in a single write.
				nameMapStream.write(ms.toArray());
			}
			finally
			{
				if (stream != null)
				{
					stream.dispose();
				}
			}
		}
		finally
		{
			if (ms != null)
			{
				ms.dispose();
			}
		}
	}

	/**
	 * Adds entry to NAMEMAP stream.
	 * 
	 * @param moduleName Module name.
	 */
	final void addEntry(final String moduleName)
	{
		// No duplicate check is made here, so adding an existing name appends a second entry.
		NameListRecord entry = new NameListRecord(codePage, moduleName);

		entries.addItem(entry);
	}

	/**
	 * Removes entry from NAMEMAP stream.
	 * 
	 * @param moduleName Module name.
	 */
	final void removeEntry(final String moduleName)
	{
		// Names are compared ordinally, so case matters. Only the entry returned by find is
		// removed, and a missing name raises ArgumentException.
		NameListRecord entry = entries.find(new com.aspose.slides.ms.System.AsyncPredicate()
		{
			public boolean matches(NameListRecord rec)
			{
				return com.aspose.slides.ms.System.StringHelper.equalsOrdinal(rec.getName(), moduleName);
			}

			@Override
			public boolean invoke(Object o)
			{
				return matches((NameListRecord)o);
			}
		});
		if (entry == null)
		{
			throw new ArgumentException(com.aspose.slides.ms.System.StringHelper.format("NAMEMAP entry for module with name {0} is not exists", moduleName));
		}

		entries.removeItem(entry);
	}
}
