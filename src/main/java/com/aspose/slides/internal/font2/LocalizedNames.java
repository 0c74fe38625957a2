/*
 * Keeps a font name in several locales. One dictionary maps each LCID to a name, and another
 * records every distinct name, so the same add calls support both a lookup by name and the choice
 * of a preferred name.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class LocalizedNames
{
	private Dictionary<Integer, String> namesByLcid = new Dictionary<Integer, String>();
	private Dictionary<String, String> namesByName = new Dictionary<String, String>();
	
	public LocalizedNames()
	{
	}
	
	public LocalizedNames(String defaultName)
	{
		add(defaultName, 1033);
	}
	
	public final void add(String name, int cultureLcid)
	{
		if (!namesByName.containsKey(name))
		{
			namesByName.addItem(name, name);
		}
		// The first name added for an LCID stays, and later adds for that LCID only register the
		// name in namesByName.
		if (!namesByLcid.containsKey(cultureLcid))
		{
			namesByLcid.addItem(Integer.valueOf(cultureLcid), name);
		}
	}
	
	public final boolean contains(String name)
	{
		return namesByName.containsKey(name);
	}
	
	public final String getDefaultName()
	{
		String defaultName = StringHelper.EMPTY;
		Iterator iterator = namesByLcid.getKeys().iterator();
		try
		{
			while (iterator.hasNext())
			{
				int i = TypeCasts.checkNotNull(iterator.next(), int.class);
				// Until a preferred LCID is found, the first non-empty name in key order is the
				// fallback. Keys 1031 then 2057 give the 2057 name, and 1031 alone gives its own
				// name. With no entries the result is empty.
				if (StringHelper.isNullOrEmpty(defaultName))
				{
					defaultName = namesByLcid.get_Item(i);
				}
				// English locales take precedence
				if (i == 1033 || i == 3081 || i == 2057 || i == 4105 || i == 5129)
				{
					defaultName = namesByLcid.get_Item(i);
					break;
				}
			}
		}finally {
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		
		return defaultName;
	}
	
	@Override
	public boolean equals(Object other)
	{
		// A String counts as equal when it is any stored name, and any other object only when it
		// is this same instance.
		String familyName = TypeCasts.cast(other, String.class);
		if (familyName != null)
		{
			return contains(familyName);
		}
		
		return ObjectUtil.areSame(this, other);
	}
}
