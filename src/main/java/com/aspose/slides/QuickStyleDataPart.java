/*
 * Reads and writes a SmartArt quick style part. readStyleDefs scans the part for styleDef elements
 * and stores each one as the context's style state, and writeStyleDefs writes that state back as a
 * single styleDef element. Both bracket their work with the base class's start and finish calls.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlReader;

class QuickStyleDataPart extends ChartParserBase {
    void readStyleDefs(SmartArtContext context) {
        startReading();
        while (getReader().read()) {
            // element nodes named styleDef carry the quick style definition
            if (getReader().getNodeType() == XmlReader.ELEMENT) {
                if (getReader().getLocalName().equals("styleDef")) {
                    // Each styleDef replaces the one before, so the last in the part is kept.
                    context.setStyleState(new com.aspose.slides.internal.odf.StyleDefinitionElementData(getReader()));
                }
            }
        }
        finishReading();
    }

    void writeStyleDefs(SmartArtContext context) {
        startWriting();
        context.getStyleState().writeElement(null, getWriter(), "styleDef");
        finishWriting();
    }

    public QuickStyleDataPart(com.aspose.slides.internal.opc.PackageItem part, PresentationLoadState state) {
        super(part, state);
    }

    public QuickStyleDataPart(com.aspose.slides.internal.opc.PackageItem part, PptxMediaExporter mediaExporter) {
        super(part, mediaExporter);
    }
}
