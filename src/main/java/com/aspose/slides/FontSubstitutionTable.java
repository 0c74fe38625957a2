/*
 * Keeps a map from font name to substitute font name, plus an extra element stored beside it. The
 * fonts converter fills that element with the scheme's extension list. Keys match
 * case-insensitively under the invariant culture. copyFrom makes this table equal to another one,
 * and setSubstitution inserts a new entry or overwrites an existing one.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.odf.ElementBase2;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringComparer;

import java.util.Iterator;

class FontSubstitutionTable extends AdjustmentBase
{
	/**
	 * Because the comparer ignores case, "Arial" and "ARIAL" are one key, so setting the second
	 * overwrites the substitute stored for the first.
	 */
	private final Dictionary<String, String> substitutions = new Dictionary<String, String>(StringComparer.invariantIgnoreCase());
	private ElementBase2 sourceInfo;

	public final Dictionary<String, String> getSubstitutions()
	{
		return substitutions;
	}

	public final ElementBase2 getSourceInfo()
	{
		return sourceInfo;
	}

	public final void setSourceInfo(ElementBase2 value)
	{
		sourceInfo = value;
	}

	public final void copyFrom(FontSubstitutionTable source)
	{
		if (source.sourceInfo != null)
		{
			sourceInfo = source.sourceInfo.copy();
		}
		else
		{
			sourceInfo = null;
		}

		// Clearing first drops entries the source lacks. The addItem calls below cannot collide,
		// because the source's keys are already unique under the same comparer.
		substitutions.clear();
		Iterator iterator = source.getSubstitutions().getKeys().iterator();
		try
		{
			while (iterator.hasNext())
			{
				String key = (String) iterator.next();
				substitutions.addItem(key, source.getSubstitutions().get_Item(key));
			}
		}
		finally
		{
			if (TypeCasts.canCastTo(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	public final void setSubstitution(String key, String value)
	{
		if (substitutions.containsKey(key))
		{
			substitutions.set_Item(key, value);
		}
		else
		{
			substitutions.addItem(key, value);
		}
	}
}
