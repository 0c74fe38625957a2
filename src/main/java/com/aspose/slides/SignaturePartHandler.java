/*
 * Reads and writes a package part holding an XML digital signature. The read method walks the
 * part's XML and passes every element named Signature, with the part and load state, to
 * SignatureXmlHelper.readSignature. The write method fills a new SignatureElementParser through
 * SignatureXmlHelper.writeSignature and then serializes it as one Signature element. Both methods
 * wrap their work in the base class's start and end calls.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlReader;

class SignaturePartHandler extends ChartParserBase {
    final void readSignatureParts(DigitalSignature signature) {
        this.readStart();
        while (this.getReader().read()) {
            // Matching is on the local name only, so any namespace prefix is accepted, and every
            // match writes into the same DigitalSignature.
            if (this.getReader().getNodeType() != XmlReader.ELEMENT || !"Signature".equals(this.getReader().getLocalName())) continue;
            SignatureXmlHelper.readSignature(signature, new com.aspose.slides.internal.odf.SignatureElementParser(this.getReader()), this.getPart(), this.getLoadState());
        }
        this.readEnd();
    }

    final void writeSignatureParts(DigitalSignature signature) {
        this.writeStart();
        com.aspose.slides.internal.odf.SignatureElementParser signatureParser = new com.aspose.slides.internal.odf.SignatureElementParser();
        this.getWriter().setFormatting(0);
        SignatureXmlHelper.writeSignature(signature, signatureParser, this.getExporter());
        signatureParser.writeElement(null, this.getWriter(), "Signature");
        this.writeEnd();
    }

    public SignaturePartHandler(com.aspose.slides.internal.opc.PackageItem part, PresentationLoadState state) {
        super(part, state);
    }

    public SignaturePartHandler(com.aspose.slides.internal.opc.PackageItem part, PptxMediaExporter exporter) {
        super(part, exporter);
    }
}
