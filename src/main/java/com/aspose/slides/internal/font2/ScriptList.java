/*
 * Reads a script list: a count, then tag and offset records. A ScriptTable is loaded for each tag
 * at the list offset plus the record's offset and stored under its tag for lookup.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class ScriptList extends SeriesContext
{
	private Dictionary<String, ScriptTable> scripts = new Dictionary<String, ScriptTable>();

	public ScriptList(long offset)
	{
		super(offset);
	}

	public final ScriptTable getScript(String index)
	{
		// An unknown tag gives null rather than an error.
		if (scripts.containsKey(index))
		{
			return scripts.get_Item(index);
		}
		return null;
	}

	@Override
	public void read(BinaryReader source)
	{
		source.seek(offset & 0xFFFFFFFFL);
		int scriptCount = source.readUInt16();
		Iterator iterator = readTagOffsets(scriptCount & 0xFFFF, source).iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair<String, Long> item = (KeyValuePair<String, Long>)iterator.next();
				((Dictionary)scripts).addItem(item.getKey(), (SeriesContext.read(new ScriptTable((offset & 0xFFFFFFFFL) + item.getValue(), item.getKey()), source)));
			}
		}
		finally
		{
			if (TypeCasts.isInstance(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		// The load fails when the map ends up with a different number of scripts than the declared
		// count, so every counted record must yield its own entry.
		if (scripts.size() != (scriptCount & 0xFFFF))
		{
			throw new FontTableException("incorrect count of script tables");
		}
	}
}
