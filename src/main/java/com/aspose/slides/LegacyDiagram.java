package com.aspose.slides;

/**
 * A diagram of the old (VML or binary) kind, kept in a graphic frame. Its drawing is a group of
 * ordinary shapes; the VML data it was read from (group element, relations, text parts) is kept
 * for writing it back.
 */
public class LegacyDiagram extends GraphicalObject implements ILegacyDiagram
{
	private final GroupShape groupShape;
	private final LegacyDiagramData data = new LegacyDiagramData();

	LegacyDiagram(PresentationParent parent)
	{
		super(parent);
		groupShape = new GroupShape(this);
	}

	/** The group that holds the diagram's drawing. */
	final GroupShape getGroupShape()
	{
		return groupShape;
	}

	final GroupShape getDiagramData()
	{
		return groupShape;
	}

	final IShapeCollection getShapes()
	{
		return groupShape.getShapes();
	}

	/** The VML data of the diagram. */
	final LegacyDiagramData getData()
	{
		return data;
	}

	final LegacyDiagramData getVmlData()
	{
		return data;
	}
}
