/*
 * Reads and writes the XML of one ink part, using the reader, namespace and begin/end bracketing
 * inherited from ChartParserBase. The read path scans for root ink elements and hands each to
 * InkDocumentSerializer. The write path builds a fresh root, fills it from the model and then
 * writes it out.
 */
package com.aspose.slides;

class InkPartSerializer extends ChartParserBase {
    public InkPartSerializer(com.aspose.slides.internal.opc.PackageItem part, PresentationLoadState context) {
        super(part, context);
    }

    public InkPartSerializer(com.aspose.slides.internal.opc.PackageItem part, PptxMediaExporter context) {
        super(part, context);
    }

    /**
     * Only elements named ink at depth 0 (the root) are parsed, and everything else is skipped. Every such
     * element is read into the same ink.
     */
    final void readInk(Ink ink) {
        beginRead();
        while (getReader().read()) {
            if (getReader().getDepth() == 0 && "ink".equals(getReader().getLocalName())) {
                com.aspose.slides.internal.odf.InkmlRootParser root = new com.aspose.slides.internal.odf.InkmlRootParser(getReader());
                InkDocumentSerializer.readInkChildren(ink, root);
            }
        }
        endRead();
    }

    final void writeInk(Ink ink, com.aspose.slides.internal.odf.ContentPartElement element, PptxMediaExporter context) {
        beginWrite();
        com.aspose.slides.internal.odf.InkmlRootParser root = new com.aspose.slides.internal.odf.InkmlRootParser();
        // Children are added to the root before writeElement runs, so the written element carries
        // the full model.
        InkDocumentSerializer.writeInkChildren(ink, root, context);
        root.writeElement("inkml", getNamespace(), "ink");
        endWrite();
    }
}
