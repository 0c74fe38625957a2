package com.aspose.slides.internal.ole2;

/**
 * The tertiary property table of a shape (type 0xF122); on a table's group shape it holds the
 * table properties (927) and the row heights (928, tableRowProperties).
 */
public class TableBodyProperty extends PropertyContainer
{
	private static final int ROW_PROPERTIES = 928;

	static
	{
		OleDocumentSummaryProperty.setTertiaryFactory(TableBodyProperty::new);
	}

	public TableBodyProperty()
	{
		super(61730);
	}

	/**
	 * The tertiary table of a shape container, or of a group's own shape; created when missing and
	 * the container is writable, else null. A plain table read before is taken over.
	 */
	public static TableBodyProperty of(OleDirectoryEntry shape)
	{
		if (shape instanceof OleStreamProperty)
		{
			shape = ((OleStreamProperty)shape).getGroupShape();
		}
		if (shape == null)
		{
			return null;
		}
		Node2 entry = shape.findEntry(61730);
		if (entry instanceof TableBodyProperty)
		{
			return (TableBodyProperty)entry;
		}
		if (entry == null && shape instanceof OleDocumentSummaryProperty)
		{
			entry = ((OleDocumentSummaryProperty)shape).getExtendedContainer();
			if (entry instanceof TableBodyProperty) return (TableBodyProperty)entry;
		}
		if (entry == null && !shape.isWritable())
		{
			return null;
		}
		TableBodyProperty body = new TableBodyProperty();
		if (entry instanceof PropertyContainer)
		{
			for (ShapeProperty p : ((PropertyContainer)entry).getProperties())
			{
				body.getProperties().add(p);
			}
		}
		shape.writeRecord(body);
		return body;
	}

	/** True when the table properties (927) are present: the group shape is a table. */
	public final boolean hasBlob()
	{
		return getProperties().getProperty(927) != null;
	}

	/** The row heights in master units as stored in property 928; empty when it is missing. */
	public final int[] getValues()
	{
		ShapeProperty p = getProperties().getProperty(ROW_PROPERTIES);
		if (!(p instanceof OleBytesProperty))
		{
			return new int[0];
		}
		ArrayProperty array = p instanceof ArrayProperty ? (ArrayProperty)p
				: new ArrayProperty(ROW_PROPERTIES, ((OleBytesProperty)p).getData());
		int[] values = new int[array.getCount()];
		for (int i = 0; i < values.length; i++)
		{
			values[i] = (int)array.getLong(i);
		}
		return values;
	}
}
