package com.aspose.slides;

import com.aspose.slides.internal.odf.DispUnitsLblElement;

/**
 * Reads and writes the display units label of a value axis (c:dispUnitsLbl): its manual layout,
 * text, shape properties and text properties. The label is shown exactly when the element is
 * present.
 */
class ChartDisplayUnitSerialization {
    /**
     * Loads the label from the element; a null element leaves the label hidden.
     */
    public static void writeDisplayUnit(AxisTitle label, DispUnitsLblElement element, PresentationLoadState loadState) {
        label.setVisible(element != null);
        if (element == null) {
            return;
        }
        FormatApplier.readFormat(label.getFormat(), element.getSpPr(), loadState);
        LayoutUtils.applyLayoutFrom(label.getLayout(), element.getLayout());
        TextOverrideHelper.applyTextElementM(label, element.getTx(), element.getTxPr(), loadState);
    }

    /**
     * Writes the label into an element made by the factory; a hidden label writes no element.
     */
    public static void readDisplayUnit(AxisTitle label, DispUnitsLblElement.DispUnitsLblElementFactory factory, PptxMediaExporter exporter) {
        if (!label.isVisible()) {
            return;
        }
        DispUnitsLblElement element = factory.create();
        LayoutUtils.writeLayoutTo(label.getLayout(), element.getLayoutFactory());
        FormatApplier.writeFormat(label.getFormat(), element.getSpPrFactory(), exporter, null, false);
        TextOverrideHelper.applyTextBodyOverride(label, element.getTxFactory(), element.getTxPrFactory(), exporter);
    }
}
