package com.aspose.slides;

import com.aspose.slides.internal.odf.AutomaticStylesElement;
import com.aspose.slides.internal.odf.DocumentContentElement;
import com.aspose.slides.internal.odf.PresentationElementParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reads and writes content.xml (office:document-content): the automatic styles of the slides and
 * one draw:page per slide. On save it is driven by {@link OdpStylesWriter}, after the masters are
 * exported.
 */
class OdpContentWriter extends OdpElementBase {
    public OdpContentWriter(com.aspose.slides.internal.opc.PackageEntry packageEntry, PresentationLoadContext context) {
        super(packageEntry, context);
    }

    public OdpContentWriter(com.aspose.slides.internal.opc.PackageEntry packageEntry, OdpSerializationContext context) {
        super(packageEntry, context);
    }

    /**
     * Builds the slides from every document-content element of the part. The styles part must
     * have been read first, so the masters and the shared styles are in place.
     */
    final void readDocumentSettings(Presentation presentation) {
        writeContent();
        while (getXmlReader().read()) {
            if (getXmlReader().getNodeType() == XmlReader.ELEMENT
                    && "document-content".equals(getXmlReader().getLocalName())) {
                DocumentContentElement document = new DocumentContentElement(getXmlReader());
                AutomaticStylesElement automaticStyles = document.getAutomaticStyles();
                // A part without automatic styles still gets an empty lookup.
                if (automaticStyles == null) {
                    automaticStyles = new AutomaticStylesElement();
                }

                OdpStyleContext styleContext = new OdpStyleContext(getElement(), automaticStyles);
                PresentationLayoutApplier.applyLayout(presentation, document.getBody(), styleContext);
            }
        }

        markReadOnly();
    }

    /**
     * Writes one draw:page per slide, in slide order. Called by the styles writer after the
     * masters and layouts have been exported (and renamed), since the pages refer to them by name.
     */
    final void writeSlides(Presentation presentation) {
        startWriting();
        OdpSerializationContext context = getContext();
        DocumentContentElement document = new DocumentContentElement();
        AutomaticStylesElement automaticStyles = document.getAutomaticStylesAdder().Create();
        OdpStyleRegistry styleRegistry = new OdpStyleRegistry(automaticStyles, context, "");
        PresentationElementParser body = (PresentationElementParser) document.getBody().getBodyDelegate().create("presentation").getElement();
        for (int i = 0; i < presentation.getSlides().size(); i++) {
            context.getInterruptionToken().throwIfInterruptionRequested();
            Slide slide = (Slide) presentation.getSlides().get_Item(i);
            // Gradient fills are rendered against the slide being written.
            context.setCurrentSlide(slide);
            SlidePopulator.populateSlide(slide, body.getPageAdder().Invoke(), styleRegistry);
        }

        document.writeElement(null, getXmlWriter(), "document-content");
        finishWriting();
    }
}
