package com.aspose.slides;

import com.aspose.slides.internal.odf.StyleReferencesData;

/**
 * Puts the line, fill, effect and font references of a style element into a shape's own style,
 * creating that style when the shape has none.
 */
final class ShapeStyleWriter
{
	private ShapeStyleWriter()
	{
	}

	static void writeStyle(GeometryShape shape, StyleReferencesData style)
	{
		shape.createShapeStyle();
		IShapeStyle target = shape.getShapeStyle();

		ColorApplier.applyColorElement(target.getLineColor(), style.getLnRef().getColor());
		target.setLineStyleIndex((int) (style.getLnRef().getIndex() & 0xffffL));

		ColorApplier.applyColorElement(target.getFillColor(), style.getFillRef().getColor());
		target.setFillStyleIndex((short) style.getFillRef().getIndex());

		ColorApplier.applyColorElement(target.getEffectColor(), style.getEffectRef().getColor());
		target.setEffectStyleIndex((int) style.getEffectRef().getIndex());

		// A font reference without a colour leaves the font colour as it is.
		target.setFontCollectionIndex(style.getFontRef().getIndex());
		ColorApplier.applyColorElement(target.getFontColor(), style.getFontRef().getColor());
	}
}
