/*
 * Copies an ink brush between StrokeProperties and its brush element in both directions. Reading
 * and writing follow the same order: id and brush reference, then the property list, then
 * annotations (handed to LayerConverter), then annotation XMLs (handed to InkDataMapper). The
 * class keeps no state of its own.
 */
package com.aspose.slides;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.odf.BrushProperty;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DoubleHelper;

/**
 * Copies an ink brush between StrokeProperties and the brush element. The id is the name, the
 * brush reference the path, and the brush properties map as: color to the colour, width and height
 * to the min and max points, transparency to the alpha (255 - transparency), tip "rectangle" to
 * mode 1, rasterOp "maskPen" to shape type 2, and the flags ignorePressure, antiAliased and
 * fitToCurve to locked, visible and enabled.
 */
class BrushConverter {
    /**
     * The position of each name is its case number in readBrush.
     */
    private static final AttributeNameTable propertyNames = new AttributeNameTable("color", "width", "height",
            "transparency", "tip", "rasterOp", "ignorePressure", "antiAliased", "fitToCurve");

    /**
     * A null element leaves the brush untouched. Properties of other names are not kept.
     */
    public static void readBrush(Ink ink, StrokeProperties brush, com.aspose.slides.internal.odf.BrushElement element) {
        if (element == null)
            return;
        brush.setName(element.getXmlId());
        brush.setPath(element.getBrushRef());
        for (BrushProperty property : element.getBrushProperties()) {
            String value = property.getValue();
            // A property without a value is skipped, so the brush keeps whatever that setter last
            // held.
            if (value == null)
                continue;
            switch (propertyNames.indexOf(property.getName())) {
                case 0: // color, "#RRGGBB"
                    // Parsed as hex after an optional leading "#", and OR-ing in 0xFF000000 makes
                    // the colour fully opaque: "#00FF80" becomes 0xFF00FF80. Text that is not hex
                    // throws NumberFormatException out of readBrush.
                    brush.setTransform(com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(
                            0xFF000000 | Integer.parseInt(value.startsWith("#") ? value.substring(1) : value, 16)));
                    break;
                case 1: // width
                    // The invariant culture makes "2.5" parse the same under any locale; the units
                    // string is stored with the number.
                    brush.setMinPoint(new PointValue(DoubleHelper.parse(value, CultureInfo.getInvariantCulture()), property.getUnits()));
                    break;
                case 2: // height
                    brush.setMaxPoint(new PointValue(DoubleHelper.parse(value, CultureInfo.getInvariantCulture()), property.getUnits()));
                    break;
                case 3: // transparency, 0 (opaque) to 255
                    // The cast drops any fraction: "100.7" gives 100, so the max value is 155; "0"
                    // gives 255.
                    brush.setMaxValue(255 - (int) DoubleHelper.parse(value, CultureInfo.getInvariantCulture()));
                    break;
                case 4: // tip
                    // Any tip other than "rectangle" gives mode 0.
                    brush.setMode("rectangle".equals(value) ? 1 : 0);
                    break;
                case 5: // rasterOp
                    brush.setShapeType("maskPen".equals(value) ? 2 : 0);
                    break;
                case 6: // ignorePressure
                    // Only "1" or "true" count as set; "TRUE" or "yes" read as false.
                    brush.setLocked(isTrue(value));
                    break;
                case 7: // antiAliased
                    brush.setVisible(isTrue(value));
                    break;
                case 8: // fitToCurve
                    brush.setEnabled(isTrue(value));
                    break;
                default:
                    break;
            }
        }
        // Each annotation becomes a new entry appended to the shapes in element order, after any
        // the brush already had.
        for (com.aspose.slides.internal.odf.AnnotationElement2 annotation : element.getAnnotations()) {
            InkAnnotationData data = new InkAnnotationData();
            LayerConverter.readAnnotation(ink, data, annotation);
            brush.getShapes().addItem(data);
        }
        for (com.aspose.slides.internal.odf.AnnotationXmlElement annotationXml : element.getAnnotationXmls()) {
            InkAttributes attributes = new InkAttributes();
            InkDataMapper.readInk(ink, attributes, annotationXml);
            brush.getStrokes().addItem(attributes);
        }
    }

    /**
     * The colour is always written; the other properties only when set or not at their default.
     */
    public static void writeBrush(StrokeProperties brush, com.aspose.slides.internal.odf.BrushElement element) {
        element.setXmlId(brush.getName());
        element.setBrushRef(brush.getPath());
        com.aspose.slides.internal.drawing2.ArgbColor color = new com.aspose.slides.internal.drawing2.ArgbColor();
        brush.applyTransform(color);
        // The mask keeps only the low 24 bits, so alpha is never written: 0xFF00FF80 gives
        // "#00FF80".
        addProperty(element, "color", String.format("#%06X", color.toArgb() & 0xFFFFFF), null);
        if (brush.getMinPoint() != null)
            addProperty(element, "width", DoubleHelper.format(brush.getMinPoint().getValue(), CultureInfo.getInvariantCulture()),
                    brush.getMinPoint().getUnits());
        if (brush.getMaxPoint() != null)
            addProperty(element, "height", DoubleHelper.format(brush.getMaxPoint().getValue(), CultureInfo.getInvariantCulture()),
                    brush.getMaxPoint().getUnits());
        // 255 is the opaque default and is left out; a max value of 155 writes "100", which
        // readBrush turns back into 155.
        if (brush.getMaxValue() != 255)
            addProperty(element, "transparency", Integer.toString(255 - brush.getMaxValue()), null);
        if (brush.getMode() == 1)
            addProperty(element, "tip", "rectangle", null);
        if (brush.getShapeType() == 2)
            addProperty(element, "rasterOp", "maskPen", null);
        // Flags are written as "1", which isTrue accepts on the way back in.
        if (brush.isLocked())
            addProperty(element, "ignorePressure", "1", null);
        if (brush.isVisible())
            addProperty(element, "antiAliased", "1", null);
        if (brush.isEnabled())
            addProperty(element, "fitToCurve", "1", null);
        // Shapes and strokes are appended after all properties, matching the order readBrush reads
        // them in.
        for (InkAnnotationData data : brush.getShapes()) {
            com.aspose.slides.internal.odf.AnnotationElement2 annotation = new com.aspose.slides.internal.odf.AnnotationElement2();
            LayerConverter.writeAnnotation(data, annotation);
            element.getAnnotationAppendHandler().append(annotation);
        }
        for (InkAttributes attributes : brush.getStrokes()) {
            com.aspose.slides.internal.odf.AnnotationXmlElement annotationXml = new com.aspose.slides.internal.odf.AnnotationXmlElement();
            InkDataMapper.writeInk(attributes, annotationXml);
            element.getAnnotationXmlAppendHandler().append(annotationXml);
        }
    }

    /**
     * The comparison is case-sensitive.
     */
    private static boolean isTrue(String value) {
        return "1".equals(value) || "true".equals(value);
    }

    /**
     * Units are null for properties that carry no length, such as colour or tip.
     */
    private static void addProperty(com.aspose.slides.internal.odf.BrushElement element, String name, String value, String units) {
        BrushProperty property = new BrushProperty();
        property.setName(name);
        property.setValue(value);
        property.setUnits(units);
        element.getBrushPropertyAppendHandler().append(property);
    }
}
