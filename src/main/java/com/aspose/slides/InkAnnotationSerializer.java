/*
 * Moves ink between a slide's content-part element and a separate ink XML part. Reading follows
 * the element's relationship id to its part and has InkPartSerializer fill the Ink from it. It
 * then copies shape info, black-and-white mode, transform and non-visual properties onto the Ink.
 * Writing creates a new ink part, fills it from the Ink, then stores the part's relationship id
 * and the shape data on the element.
 */
package com.aspose.slides;

class InkAnnotationSerializer {
    // import
    public static void readInkAnnotation(Ink ink, com.aspose.slides.internal.odf.ContentPartElement obj, ShapeRegistry context) {
        if (obj == null) return;
        // The relationship id is resolved through the owner's relationships to the part whose XML
        // fills the Ink.
        String relId = obj.getRelId();
        com.aspose.slides.internal.opc.PackageItem part = context.getOwner().getRelationships().getById(relId).getTargetPart();
        InkPartSerializer context1 = new InkPartSerializer(part, context.getOwner());
        context1.readInk(ink);

        ShapeSerializer.loadShapeInfo(ink, obj.getNvContentPr().getNonVisualProps(), context);
        ink.setBlackWhiteMode(obj.getBwMode());
        Transform2DPPTXSerialization.copyTransformFixed(ink.getTransform(), obj.getXfrm());
        ink.setNvContentPr(obj.getNvContentPr());
    }

    public static void writeInkAnnotation(Ink ink, com.aspose.slides.internal.odf.ContentPartElement element, PptxMediaExporter context) {
        new com.aspose.slides.internal.odf.InkmlRootParser();
        // An initialized exporter puts the new part under /drs/ink; otherwise it goes under
        // /ppt/ink.
        String folderName = context.isInitialized() ? "drs" : "ppt";
        com.aspose.slides.internal.opc.PackageItem part = context.getContext().createPart("/" + folderName + "/ink/ink{0}.xml",
                new com.aspose.slides.internal.opc.DocumentFormatBase.FormatProbe() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(context) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextInkFileNumber()";
                    }

                    @Override
                    public int detect() {
                        return context.nextSlideId();
                    }
                },
                new com.aspose.slides.internal.opc.InkPart());
        InkPartSerializer context1 = new InkPartSerializer(part, context);
        context1.writeInk(ink, element, context);
        // The id is looked up or added in the exporter's id map only after the part is written, so
        // the element points at this part.
        element.setRelId(context.getIdMap().getOrAddForPart(part).getId());
        element.setBwMode(ink.getBlackWhiteMode());

        element.getNvContentPrSetter().apply(ink.getNvContentPr());
        Transform2DPPTXSerialization.setFrameTransform(ink.getFrame(), element.getXfrmFactory().get());
    }
}
