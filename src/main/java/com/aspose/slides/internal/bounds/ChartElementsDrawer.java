package com.aspose.slides.internal.bounds;

import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.Xml.INamespaceResolver;
import com.aspose.slides.ms.System.Xml.NameTable;

/**
 * A built-in integer datatype: the range checker of its values, its type code, value and list
 * types, and how it orders and parses values. Its lexical form collapses whitespace.
 */
public abstract class ChartElementsDrawer extends ValidationContext
{
	public abstract GeometryPath getBounds();

	public abstract int getSize();

	public abstract int compareValue(Object left, Object right);

	public abstract ReflectType getType();

	public abstract ReflectType getArrayType();

	/**
	 * Parses value into result[0]. The failure is returned, not thrown; result[0] is null then.
	 */
	public abstract RuntimeException parse(String value, NameTable context, INamespaceResolver resolver, Object[] result);

	@Override
	public int compare(Object value1, Object value2)
	{
		return compareValue(value1, value2);
	}

	@Override
	public int getWhiteSpace()
	{
		// integers always collapse whitespace
		return 2;
	}
}
