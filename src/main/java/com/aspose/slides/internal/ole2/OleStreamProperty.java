package com.aspose.slides.internal.ole2;

/**
 * OfficeArt group container (type 0xF003): the shape containers and nested groups of a group, the
 * first one being the group's own shape.
 */
public class OleStreamProperty extends OleDirectoryEntry
{
	// No ranks: children are kept in the order they are added, which is their drawing order.
	private static final int[] PROPERTY_IDS = {};

	public OleStreamProperty()
	{
		super(61443);
	}

	@Override
	protected int[] getPropertyIds()
	{
		return PROPERTY_IDS;
	}

	/** The group's own shape: the first shape container child, or null. */
	public final OleDocumentSummaryProperty getGroupShape()
	{
		for (Node2 entry : getChildRecords())
		{
			if (entry instanceof OleDocumentSummaryProperty) return (OleDocumentSummaryProperty)entry;
		}
		return null;
	}

	/** The primary property table of the group's own shape, or null. */
	public final PropertyContainer getPropertyContainer()
	{
		OleDocumentSummaryProperty shape = getGroupShape();
		return shape == null ? null : shape.getShapeProperties();
	}
}
