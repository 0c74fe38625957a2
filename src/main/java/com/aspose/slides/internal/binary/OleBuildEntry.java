package com.aspose.slides.internal.binary;

/**
 * A build list entry together with the data of how its shape is built; the kind of data is the
 * subclass's own BuildData.
 */
abstract class OleBuildEntry<D> extends OleShapeEntry
{
	private final D buildData;

	OleBuildEntry(ShapeRef shapeRef, D buildData)
	{
		super(shapeRef);
		this.buildData = buildData;
	}

	public final D getBuildData()
	{
		return buildData;
	}
}
