/*
 * Gives scripts index access to a NodeList: obj[n] looks up item n and wraps it with its runtime
 * type. A key that cannot be made an int falls back to ordinary property lookup.
 */
package com.aspose.slides.internal.scripting;

import com.aspose.slides.internal.javascript.Indexable;
import com.aspose.slides.internal.javascript.FontCollection;
import com.aspose.slides.internal.jshost.HostObject;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.domapi.NodeList;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.ReflectType;

public class NodeFunction extends HostObject implements Indexable
{
	private static final ReflectType typeInfo;
	static
	{
		typeInfo = TypeCasts.getTypeInfo(NodeFunction.class);
	}


	@Override
	public final FontCollection getIndexed(FontCollection obj, FontCollection adr)
	{
		int id;
		try
		{
			// If toInt32 throws a RuntimeException, the key is treated as a property name instead
			// of an index.
			id = adr.toInt32();
		}
		catch (RuntimeException ex)
		{
			return obj.getProperty(adr);
		}

		// The target must be a NodeList and each item an ElementContext; otherwise the casts
		// throw.
		final ElementContext d = (ElementContext)((NodeList)obj.getTarget()).item(id);

		// A null item becomes undefined for the script rather than a wrapped null.
		if (d == null)
			return undefinedValue();

		return wrap(d, ObjectUtil.typeOf(d));
	}

	@Override
	public void initialize()
	{
	}

	@Override
	public final void setIndexed(FontCollection obj, FontCollection adr, FontCollection value)
	{
	}

	@Override
	public ReflectType getHostType()
	{
		return typeInfo;
	}
}
