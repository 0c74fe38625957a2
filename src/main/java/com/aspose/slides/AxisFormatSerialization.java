/*
 * Copies fill, line, effect and extension-list formatting between an axis format and shape
 * property data in both directions. writeFormat loads the format from existing data. readFormat
 * creates new data from the format, and only when hasFormatting finds something set.
 */
package com.aspose.slides;

class AxisFormatSerialization {

    public static void writeFormat(IAxisFormat format, com.aspose.slides.internal.odf.ShapePropertiesData data, PresentationLoadState colorScheme) {
        // Null data leaves the format untouched.
        if (data == null)
            return;

        // Data carrying a 3D scene or 3D shape properties is rejected with an exception before any
        // formatting is copied.
        if (data.getScene3d() != null || data.getSp3d() != null)
            throw new com.aspose.slides.exceptions.Exception();

        FillFormatSerializer.readFillFormat(format.getFill(), data.getFill(), colorScheme);
        LineFormatPPTXSerialization.readLineFormat(format.getLine(), data.getLn());
        EffectFormatPPTXSerialization.readEffectFormat(format.getEffect(), data.getEffect(), colorScheme);
        writeExtensions(format, data);
    }

    private static void writeExtensions(IAxisFormat format, com.aspose.slides.internal.odf.ShapePropertiesData data) {
        ((AxisFormat) format).getExtensionListInfo().load(data.getExtLst());
    }

    public static void readFormat(IAxisFormat format, com.aspose.slides.internal.odf.ShapePropertiesData.Factory factory, PptxMediaExporter slideContext) {
        // An axis with default fill, undefined line and no effects produces no shape properties at
        // all.
        if (!hasFormatting(format))
            return;
        com.aspose.slides.internal.odf.ShapePropertiesData data = factory.create();
        FillFormatSerializer.writeFillFormat(format.getFill(), data.getFillFactory(), slideContext);
        LineFormatPPTXSerialization.writeDefinedLineFormat(format.getLine(), data.getLnFactory());
        EffectFormatPPTXSerialization.writeEffectFormat(format.getEffect(), data.getEffectFactory(), slideContext);
        readExtensions(format, data);
    }

    private static void readExtensions(IAxisFormat format, com.aspose.slides.internal.odf.ShapePropertiesData data) {
        ExtensionListInfo info = ((AxisFormat) format).getExtensionListInfo();
        data.getExtLstSetter().set(info.getExtensionList());
    }

    /**
     * A fill type other than -1, a defined line, or any effect each counts as formatting.
     */
    static boolean hasFormatting(IAxisFormat format) {
        return format.getFill().getFillType() != -1 ||
                !format.getLine().isFormatNotDefined() ||
                !format.getEffect().isNoEffects();
    }
}
