package com.aspose.slides;

import com.aspose.slides.internal.odf.ShapePropertiesData;

/**
 * Moves the shape properties (spPr) of a geometry shape, an auto shape or a connector, between the
 * model and the element: the style part (fill, line, effects, 3-D, frame) and the geometry.
 */
class ShapeFormatConverter
{
	/**
	 * A null element leaves the shape as it is.
	 */
	static void importFormat(IGeometryShape shape, ShapePropertiesData shapeProperties, PresentationLoadState loadState)
	{
		if (shapeProperties == null)
			return;
		ShapeSerializer.loadShapeStyle(shape, shapeProperties, loadState);
		PptxGeometryConverter.importGeometry(shape, shapeProperties);
	}

	static void exportFormat(IGeometryShape shape, ShapePropertiesData shapeProperties, PptxMediaExporter exporter)
	{
		ShapeSerializer.saveShapeStyle(shape, shapeProperties, exporter);
		PptxGeometryConverter.exportGeometry(shape, shapeProperties);
	}
}
