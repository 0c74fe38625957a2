/*
 * Reads the GDEF table header and loads each class definition, attach list, mark glyph set and
 * mark attachment sub-table whose offset is non-zero. checkClassNumber guards the range of glyph
 * class values.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.ms.System.StringHelper;

public class GdefTable extends FontTableWriter 
{
	private float version;
	private ClassDefTable glyphClassDef = null;
	private ClassDefTable attachList = null;
	private MarkGlyphSetsTable ligCaretList = null;
	private MarkAttachClassDefTable markAttachClassDef = null;

	public GdefTable(OutlineSource source, long offset, long length, long checksum)
	{
		super(source, offset, length, checksum);
	}

	public final ClassDefTable getGlyphClassDef()
	{
		return glyphClassDef;
	}

	public final ClassDefTable getAttachList()
	{
		return attachList;
	}

	public final MarkGlyphSetsTable getLigCaretList()
	{
		return ligCaretList;
	}

	/**
	 * Only classes 1 to 4 pass: 3 returns (byte) 3, while 0 or 5 throw ArgumentException.
	 */
	public static byte checkClassNumber(int clsVal)
	{
		if (clsVal < 1 || clsVal > 4)
		{
			throw new ArgumentException(StringHelper.format(
					"Incorrect class number = {0} passed to calculate GDEF class type", clsVal));
		}
		return (byte)(clsVal);
	}

	@Override
	public void read(BinaryReader reader)
	{
		// The position taken from getLength() is both the read start and the base for every
		// sub-table offset below.
		reader.seek(getLength() & 4294967295L);

		version = reader.readFloat();
		int glyfClassDefPos = reader.readUInt16();
		int markAttachClassDefPos = reader.readUInt16();
		// This header field is read only to move past it; its value is dropped.
		reader.readUInt16();
		int attachListPos = reader.readUInt16();
		// The extra offset is read only when the version float equals 1.2f exactly; otherwise it
		// is 0, meaning absent.
		int ligCaretListPos = version == 1.2f ? reader.readUInt16() : 0 ;

		reader.getPosition();

		// The masks treat each offset as unsigned 16-bit; zero leaves the field null.
		if ((glyfClassDefPos & 65535) != 0)
		{
			glyphClassDef = SeriesContext.load(new ClassDefTable(getLength() & 4294967295L, glyfClassDefPos & 65535), reader);
		}

		if ((attachListPos & 65535) != 0)
		{
			attachList = SeriesContext.load(new ClassDefTable(getLength() & 4294967295L, attachListPos & 65535), reader);

		}

		if ((ligCaretListPos & 65535) != 0)
		{
			ligCaretList = SeriesContext.load(new MarkGlyphSetsTable(getLength() & 4294967295L, ligCaretListPos & 65535), reader);
		}

		if ((markAttachClassDefPos & 65535) != 0)
		{
			markAttachClassDef = SeriesContext.load(new MarkAttachClassDefTable(getLength() & 4294967295L, markAttachClassDefPos & 65535), reader);
		}

		// The base read runs only after all sub-tables are loaded.
		super.read(reader);
	}
}
