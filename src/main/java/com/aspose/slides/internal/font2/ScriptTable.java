/*
 * Reads a script table: a default language system offset, a count, and tag and offset records. It
 * then loads each language system table at the script's offset plus its relative offset.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class ScriptTable extends SeriesContextBase
{
	private CoverageTable2 defaultLangSys = null;
	private Dictionary<String, CoverageTable2> langSys = new Dictionary<String, CoverageTable2>();

	public ScriptTable(long offset, String tag)
	{
		super(offset, tag);
	}

	public final CoverageTable2 getDefaultLangSys()
	{
		return defaultLangSys;
	}

	@Override
	public void read(BinaryReader source)
	{
		source.seek(offset & 0xFFFFFFFFL);
		// Both header fields are unsigned 16-bit. A default offset of 0 means there is no default
		// language system, so getDefaultLangSys stays null.
		long defaultLangSysOffset = source.readUInt16() & 0xFFFF;
		int langSysCount = source.readUInt16() & 0xFFFF;
		// The DFLT script must have a default language system and no tagged ones. For example, a
		// DFLT table with count 1 is rejected even when its default offset is set.
		if (StringHelper.equalsOrdinal(getTag(), "DFLT") && (defaultLangSysOffset == 0 || (langSysCount & 0xFFFF) != 0))
		{
			throw new FontTableException("Incorrect format for default script table");
		}
		// The records are read while the stream is still just past the header, before any child
		// table is loaded.
		Dictionary<String, Long> tagOffsets = readTagOffsets(langSysCount & 0xFFFF, source);
		if (defaultLangSysOffset != 0)
		{
			defaultLangSys = SeriesContext.read(new CoverageTable2((offset & 0xFFFFFFFFL) + defaultLangSysOffset, "Default"), source);
		}
		Iterator iterator = tagOffsets.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair<String, Long> item = (KeyValuePair<String, Long>)iterator.next();
				((Dictionary)langSys).addItem(item.getKey(), (SeriesContext.read(new CoverageTable2((offset & 0xFFFFFFFFL) + item.getValue(), item.getKey()), source)));
			}
		}
		finally
		{
			if (TypeCasts.isInstance(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		if (langSys.size() != (langSysCount & 0xFFFF))
		{
			throw new FontTableException("incorrect count of language system tables");
		}
	}
}
