package com.aspose.slides.internal.officeart;

import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.PropertyContainer;
import com.aspose.slides.internal.ole2.ShapeProperty;

/**
 * Looks up shape properties in a shape container, first in its primary property table, then in
 * its tertiary one; a second container (such as the master shape) serves as fallback.
 */
public final class PropertyLookup
{
	private PropertyLookup()
	{
	}

	/** The property id of shape, or null; shape may be null. */
	public static ShapeProperty findProperty(OleDocumentSummaryProperty shape, int id)
	{
		if (shape == null)
		{
			return null;
		}
		PropertyContainer primary = shape.getShapeProperties();
		if (primary != null && primary.getProperties().contains(id))
		{
			return primary.getProperties().get(id);
		}
		for (com.aspose.slides.internal.ole2.Node2 child : shape.getChildRecords())
		{
			if (child instanceof PropertyContainer && child.getRecordType() == 61730
					&& ((PropertyContainer)child).getProperties().contains(id))
			{
				return ((PropertyContainer)child).getProperties().get(id);
			}
		}
		return null;
	}

	/** Same as findProperty. */
	public static ShapeProperty getProperty(OleDocumentSummaryProperty shape, int id)
	{
		return findProperty(shape, id);
	}

	/** The value of property id of first, else of second, else defaultValue. */
	public static long getValue(OleDocumentSummaryProperty first, OleDocumentSummaryProperty second, int id, long defaultValue)
	{
		ShapeProperty property = findProperty(first, id);
		if (property == null)
		{
			property = findProperty(second, id);
		}
		return property != null ? property.getValue() : defaultValue;
	}
}
