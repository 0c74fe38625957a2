/*
 * Reads and writes an element whose only data is the quartileMethod attribute, kept as an int.
 * parseElement first reads the attributes, then skips every child element, since none is
 * recognised. writeElement writes the attribute only when its value is nonzero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class QuartileParser extends ElementBase3 {
  // 0 means unset; the attribute is then not written
  private int quartileMethod;
  private static final com.aspose.slides.internal.xmlnames.AttributeNameTable QUARTILE_NAMES = new com.aspose.slides.internal.xmlnames.AttributeNameTable("quartileMethod");

  @Override
  protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    String ns = reader.getLocalName();
    parseAttributes(reader);
    if (reader.isEmptyElement()) {
      return;
    }

    int reflectingFrameLevel = 0;
    while (reflectingFrameLevel != 0 && !reader.isEof() || reader.read()) {
      // 15: end element
      if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), ns)) {
        break;
      }


      reflectingFrameLevel = 0;
      // 1: element
      if (reader.getNodeType() == XmlReader.ELEMENT) {
        // No case matches, so every child element is skipped whole. The level is set to 1 so the
        // node after it is examined without another read().
        switch (QUARTILE_NAMES.indexOf(reader.getLocalName())) {
          default:
            reader.skip();
            reflectingFrameLevel = 1;
            break;
        }
        continue;
      }
    }
  }

  private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    while (reader.moveToNextAttribute()) {
      // Namespace declarations are ignored, so they never reach the name lookup.
      if ("xmlns".equals(reader.getPrefix())) {
        continue;
      }

      boolean parsed = true;
      switch (QUARTILE_NAMES.indexOf(reader.getName())) {
        case 0:
          quartileMethod = QuartileMethodConverter.parse(reader.getValue());
          break;
        default:
          parsed = false;
          break;
      }

      if (!parsed) {
        // Tried only when the plain name did not match. The name is looked up again through
        // qualifiedName(reader), and anything still unmatched is ignored.
        switch (QUARTILE_NAMES.indexOf(qualifiedName(reader))) {
          case 0:
            quartileMethod = QuartileMethodConverter.parse(reader.getValue());
            break;
          default:
            break;
        }
      }
    }

    // Returns the reader from the last attribute to the element node, which the isEmptyElement
    // test and the child loop rely on.
    reader.moveToElement();
  }

  public QuartileParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    parseFrom(reader);
  }

  public QuartileParser() {
    initDefaults();
  }

  @Override
  protected void reset() {
    quartileMethod = 0;
  }

  @Override
  protected void initDelegates() {
  }

  @Override
  protected void createChildren() {
  }

  @Override
  public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter
      writer, String isExtension) {
    // Uses the caller's prefix and local name, and passes null as the namespace.
    writer.writeStartElement(prefix, isExtension, null);
    if (quartileMethod != 0)
      writer.writeUriAttribute("quartileMethod", QuartileMethodConverter.format(quartileMethod));

    writer.writeEndElement();
  }

  public final int getQuartileMethod() {
    return quartileMethod;
  }

  public final void setQuartileMethod(int value) {
    quartileMethod = value;
  }

  public abstract static class QuartileHandler extends com.aspose.slides.ms.System.DelegateBase {
    public abstract void handle(QuartileParser value);
  }

  public abstract static class QuartileReader extends com.aspose.slides.ms.System.DelegateBase {
  }
}
