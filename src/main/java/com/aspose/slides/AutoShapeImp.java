package com.aspose.slides;

import com.aspose.slides.internal.ole2.ArrayProperty;
import com.aspose.slides.internal.ole2.PathSegment;

/**
 * The template of a shape type of the binary (PPT) format, which a shape record names by its type
 * instead of keeping its geometry: the coordinate space (21600 square), the default adjust values
 * and, for a type that has no preset geometry, the path to read the shape with. A type that maps
 * to a preset (AutoShapeHelper.normalizeShapeType) takes its adjust values from the preset's
 * defaults, converted to the binary scale (21600 for 100000); any other type is read as its frame
 * rectangle.
 */
final class AutoShapeImp
{
	private static final int COORD_SIZE = 21600;

	private final int[] adjustments;
	private final ArrayProperty vertices;
	private final ArrayProperty segments;

	private AutoShapeImp(int[] adjustments, ArrayProperty vertices, ArrayProperty segments)
	{
		this.adjustments = adjustments;
		this.vertices = vertices;
		this.segments = segments;
	}

	/** The template of the binary shape type; null for no type (0) and the unknown type 100. */
	static AutoShapeImp forShapeType(int shapeType)
	{
		if (shapeType == 0 || shapeType == 100)
			return null;

		int presetType = AutoShapeHelper.normalizeShapeType(shapeType);
		if (presetType != 0)
		{
			Geometry2DPPTXUnsupportedProps preset = PresetGeometryNames.getPresetProps(presetType);
			AdjustmentValue[] guides = preset == null ? null : preset.getGuides();
			int[] values = null;
			if (guides != null && guides.length > 0)
				values = AutoShapeHelper.computeOffsets(guides, presetType, 0, 0);
			return new AutoShapeImp(values, null, null);
		}

		// the frame rectangle: (0,0) (21600,0) (21600,21600) (0,21600), closed
		ArrayProperty vertices = new ArrayProperty(325, 4, 8);
		vertices.setItem(0, 0L);
		vertices.setItem(1, COORD_SIZE);
		vertices.setItem(2, COORD_SIZE | (long)COORD_SIZE << 32);
		vertices.setItem(3, (long)COORD_SIZE << 32);
		ArrayProperty segments = new ArrayProperty(326, 4, 2);
		segments.setItem(0, new PathSegment(2, (byte)0).getTypeCode());
		segments.setItem(1, new PathSegment(0, (byte)3).getTypeCode());
		segments.setItem(2, new PathSegment(3, (byte)1).getTypeCode());
		segments.setItem(3, new PathSegment(4, (byte)0).getTypeCode());
		return new AutoShapeImp(null, vertices, segments);
	}

	/** The default adjust values of the type in the binary scale, or null when it has none. */
	int[] getDefaultValues()
	{
		return adjustments;
	}

	/** The adjust values the template's geometry is read with, or null when it has none. */
	int[] getAdjustments()
	{
		return adjustments;
	}

	/** Width of the coordinate space of the template's path. */
	int getWidth()
	{
		return COORD_SIZE;
	}

	/** Height of the coordinate space of the template's path. */
	int getHeight()
	{
		return COORD_SIZE;
	}

	/** The vertices of the template's path (property 325), or null for a preset type. */
	ArrayProperty getVerticesProperty()
	{
		return vertices;
	}

	/** The segments of the template's path (property 326), or null for a preset type. */
	ArrayProperty getSegmentsProperty()
	{
		return segments;
	}

	/** The guide formulas of the template (property 342); the templates use none. */
	ArrayProperty getGuidesProperty()
	{
		return null;
	}

	/** The text rectangles of the template (property 343); null, so the text takes the frame. */
	ArrayProperty getInscribeProperty()
	{
		return null;
	}

	/** The handles of the template (property 337); the templates have none. */
	ArrayProperty getHandlesProperty()
	{
		return null;
	}
}
