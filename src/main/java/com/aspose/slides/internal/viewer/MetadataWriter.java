/*
 * Serializes a document's title, description, publisher, creator and date as Dublin Core elements
 * inside an RDF element, and writes the resulting string as one length-prefixed block.
 * writeMetadata opens the block, writes the string from buildXmp, and closes the block by passing
 * 77 to endBlock. buildXmp writes the XML into a memory stream and decodes the buffer back to a
 * string.
 */
package com.aspose.slides.internal.viewer;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableBool;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.text.DocumentInfo;
import com.aspose.slides.internal.text.XmlWriterWrapper;
import com.aspose.slides.ms.System.StringHelper;

public class MetadataWriter extends ElementWriter {
  public MetadataWriter(DocumentContext context) {
    super(context);
  }

  public final void writeMetadata(final DocumentInfo document) {
    LengthPrefixWriter tagWriter = new LengthPrefixWriter(getContext());
    // The string is written between beginBlock and endBlock, so the block encloses exactly the XML
    // text.
    tagWriter.beginBlock();
    getWriter().writeString(buildXmp(document));
    tagWriter.endBlock(77);
  }

  private static String buildXmp(final DocumentInfo document) {
    String lStrTmp;
    MemoryStream xmlData = new MemoryStream();
    try {
      Encoding2 encoder = new MutableBool(false);
      XmlWriterWrapper writer = new XmlWriterWrapper(xmlData, encoder, false);
      writer.startElement("rdf:RDF");
      writer.writeAttribute("xmlns:rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#");
      writer.writeText("rdf:Description");
      writer.writeAttribute("rdf:about", StringHelper.EMPTY);
      writer.writeAttribute("xmlns:dc", "http://purl.org/dc/elements/1.1/");
      writer.writeElement("dc:format", "application/x-shockwave-flash");
      writer.writeElement("dc:title", document.getTitle());
      writer.writeElement("dc:description", document.getDescription());
      writer.writeElement("dc:publisher", document.getPublisher());
      writer.writeElement("dc:creator", document.getCreator());
      // The date is formatted with the "s" pattern.
      writer.writeElement("dc:date", document.getDate().getValue().format("s"));
      writer.endElement();
      writer.endDocument();
      // The same encoder that wrote the bytes decodes them, so the string round-trips without an
      // encoding mismatch.
      lStrTmp = encoder.decode(xmlData.getBuffer());
    } finally {
      // The finally block disposes the stream even when writing throws.
      if (xmlData != null) {
        xmlData.dispose();
      }
    }
    return lStrTmp;
  }
}
