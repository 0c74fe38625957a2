/*
 * Validates arguments, then copies line, fill and effect settings from ODF graphic properties, or
 * from a page background element, onto format objects. It does this by delegating to
 * LineFormatOdpImporter, FillFormatApplier and EffectFormatApplier. Each method throws
 * ArgumentNullException for a null format or property source before delegating, while the
 * OdpStyleContext is passed through without a check.
 */
package com.aspose.slides;

class ShapeFormatApplier {
    /**
     * All three required arguments are checked up front, so a null fill format throws before any
     * line property is applied and the line is not left half updated.
     */
    public static void applyLineAndFill(
            ILineFormat lineFormat,
            IFillFormat fillFormat,
            com.aspose.slides.internal.odf.GraphicProperties graphicProperties,
            OdpStyleContext context) {
        if (lineFormat == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("lineFormat");
        if (fillFormat == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("fillFormat");
        if (graphicProperties == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("graphicProperties");

        // The line is applied before the fill, and both steps read the same graphicProperties and
        // context.
        LineFormatOdpImporter.applyGraphicProperties(lineFormat, graphicProperties, context);
        FillFormatApplier.applyGraphicProperties(fillFormat, graphicProperties, context);
    }

    public static void applyLine(ILineFormat lineFormat, com.aspose.slides.internal.odf.GraphicProperties graphicProperties, OdpStyleContext context) {
        if (lineFormat == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("lineFormat");
        if (graphicProperties == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("graphicProperties");

        LineFormatOdpImporter.applyGraphicProperties(lineFormat, graphicProperties, context);
    }

    /**
     * Unlike the other methods, this one reads a PresentationBackgroundElement and goes through
     * FillFormatApplier.applyPageProperties rather than applying graphic properties.
     */
    public static void applyPageFill(IFillFormat fillFormat, com.aspose.slides.internal.odf.PresentationBackgroundElement pagePropertiesContent, OdpStyleContext context) {
        if (fillFormat == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("fillFormat");
        if (pagePropertiesContent == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("pagePropertiesContent");

        FillFormatApplier.applyPageProperties(fillFormat, pagePropertiesContent, context);
    }

    public static void applyFill(IFillFormat fillFormat, com.aspose.slides.internal.odf.GraphicProperties graphicProperties, OdpStyleContext context) {
        if (fillFormat == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("fillFormat");
        if (graphicProperties == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("graphicProperties");

        FillFormatApplier.applyGraphicProperties(fillFormat, graphicProperties, context);
    }

    /**
     * As in the other methods, only the format and property arguments are checked here, so a null
     * context reaches EffectFormatApplier unchanged.
     */
    public static void applyEffect(IEffectFormat effectFormat, com.aspose.slides.internal.odf.GraphicProperties graphicProperties, OdpStyleContext context) {
        if (effectFormat == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("effectFormat");
        if (graphicProperties == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("graphicProperties");

        EffectFormatApplier.applyGraphicProperties(effectFormat, graphicProperties, context);
    }
}
