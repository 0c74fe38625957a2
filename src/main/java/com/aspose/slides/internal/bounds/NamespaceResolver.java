/*
 * Resolves prefixes to namespaces and back by walking a chain of NamespaceScope objects from the
 * innermost scope outward through getParent, reading each scope's prefix map. The xml prefix and
 * its fixed namespace are answered directly without consulting any scope.
 */
package com.aspose.slides.internal.bounds;

import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNamespaceManager;

import java.util.Iterator;

public class NamespaceResolver extends XmlNamespaceManager
{
	private NamespaceScope _scopeMngr;

	public NamespaceResolver(NamespaceScope mngr)
	{
		this._scopeMngr = mngr;
	}

	@Override
	public String lookupNamespace(String prefix)
	{
		if ("xml".equals(prefix))
		{
			return "http://www.w3.org/XML/1998/namespace";
		}
		NamespaceScope mngr = _scopeMngr;
		// The first scope that binds the prefix wins, so inner declarations shadow outer ones.
		while (mngr != null)
		{
			Hashtable ht = mngr.getNamespaces().getPrefixMap();
			if (ht != null && ht.size() > 0)
			{
				Object value = ht.get_Item(prefix);
				if (value != null)
				{
					return (String)value;
				}
			}
			mngr = mngr.getParent();
		}

		// An unbound empty prefix resolves to the empty string; any other unbound prefix gives
		// null.
		return (prefix.length() == 0) ? StringHelper.EMPTY : null;
	}

	@Override
	public String lookupPrefix(String namespaceName)
	{
		if ("http://www.w3.org/XML/1998/namespace".equals(namespaceName))
		{
			return "xml";
		}
		NamespaceScope mngr = _scopeMngr;
		while (mngr != null)
		{
			Hashtable ht = mngr.getNamespaces().getPrefixMap();
			if (ht != null && ht.size() > 0)
			{
				Iterator it = ht.iterator();
				try
				{
					while (it.hasNext())
					{
						DictionaryEntry item = (DictionaryEntry)it.next();

						// Returns the first matching entry in the innermost scope that has one; if
						// several prefixes map to the namespace, iteration order decides.
						if (item.getValue().equals(namespaceName))
						{
							return (String)item.getKey();
						}
					}
				}
				finally
				{
					if (TypeCasts.isInstanceOf(it, IDisposable.class))
					{
						((IDisposable)it).dispose();
					}
				}
			}

			mngr = mngr.getParent();
		}

		return null;
	}
}
