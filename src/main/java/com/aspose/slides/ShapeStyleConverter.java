package com.aspose.slides;

import com.aspose.slides.internal.odf.StyleReferencesData;

/**
 * Copies a shape's style references (the style element: lnRef, fillRef, effectRef, fontRef)
 * between the element and the shape's ShapeStyle.
 */
class ShapeStyleConverter {
    /**
     * A missing element leaves the shape without a style of its own. The shape must be a
     * GeometryShape.
     */
    public static void importStyle(IShape shape, StyleReferencesData style) {
        if (style == null) return;

        GeometryShape geometryShape = (GeometryShape) shape;
        geometryShape.createShapeStyle();
        ShapeStyle shapeStyle = (ShapeStyle) geometryShape.getShapeStyle();

        shapeStyle.setLineStyleIndex((int) style.getLnRef().getIndex());
        ColorApplier.applyColorElement(shapeStyle.getLineColor(), style.getLnRef().getColor());
        shapeStyle.setFillStyleIndex((short) style.getFillRef().getIndex());
        ColorApplier.applyColorElement(shapeStyle.getFillColor(), style.getFillRef().getColor());
        shapeStyle.setEffectStyleIndex((int) style.getEffectRef().getIndex());
        ColorApplier.applyColorElement(shapeStyle.getEffectColor(), style.getEffectRef().getColor());
        shapeStyle.setFontCollectionIndex(style.getFontRef().getIndex());
        ColorApplier.applyColorElement(shapeStyle.getFontColor(), style.getFontRef().getColor());
    }

    /**
     * A shape without a style, or an element kind without a style child, writes nothing.
     */
    public static void exportStyle(IShapeStyle shapeStyle, StyleReferencesData.Factory factory) {
        if (shapeStyle == null || factory == null) return;

        StyleReferencesData style = factory.create();
        style.getLnRef().setIndex(shapeStyle.getLineStyleIndex());
        ColorApplier.writeColor(shapeStyle.getLineColor(), style.getLnRef().getColorWriter());
        style.getFillRef().setIndex(((ShapeStyle) shapeStyle).getFillStyleIndex());
        ColorApplier.writeColor(shapeStyle.getFillColor(), style.getFillRef().getColorWriter());
        style.getEffectRef().setIndex(shapeStyle.getEffectStyleIndex());
        ColorApplier.writeColor(shapeStyle.getEffectColor(), style.getEffectRef().getColorWriter());
        style.getFontRef().setIndex((byte) shapeStyle.getFontCollectionIndex());
        ColorApplier.writeColor(shapeStyle.getFontColor(), style.getFontRef().getColorFactory());
    }
}
