/*
 * Models an element whose attributes and content are both discarded on input. Its loop skips every
 * child until the matching end tag, and output is a bare start and end tag with the given prefix
 * and local name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PlainElementB extends ElementBase3
{

  /**
   * Holds only an empty name, so no child element gets a case of its own and all of them are
   * skipped.
   */
  private static final AttributeNameTable names = new AttributeNameTable(new String[] { "" });

  @Override
  protected void parseElement(XmlReader reader)
  {
    // Captured first so the walk stops at this element's end tag and not at a child's.
    String name = reader.getLocalName();
    readAttributes(reader);
    if (reader.isEmptyElement()) {
      return;
    }
    // After a skip the reader already stands on the next node, so it is only read again at the end of input.
    boolean needNextNodeFlag = false;
    do
    {
      if (!((needNextNodeFlag && !reader.isEof()) || reader.read())) {
        break;
      }
      needNextNodeFlag = false;

      if ((reader.getNodeType() == XmlReader.END_ELEMENT) &&
        (StringHelper.areEqual(reader.getLocalName(), name))) {
        break;
      }

      if (reader.getNodeType() == XmlReader.ELEMENT) {
        switch (names.getIndex(reader.getLocalName()))
        {
        default:
          reader.skip();
          needNextNodeFlag = true;
        }
      }
    }
    while (true);
  }

  /**
   * Left empty because this element keeps no attribute values.
   */
  private void readAttributes(XmlReader reader)
  {
  }

  public PlainElementB(XmlReader reader)
  {
    parseFrom(reader);
  }

  public PlainElementB()
  {
    initDefaults();
  }

  @Override
  protected void reset()
  {
  }

  @Override
  protected void initDelegates()
  {
  }

  @Override
  protected void createChildren()
  {
  }

  @Override
  public void writeElement(String prefix, UriMappingWriter writer, String localName)
  {
    // Nothing is stored, so there is nothing to write between the tags.
    writer.writeStartElement(prefix, localName, null);
    writer.writeEndElement();
  }
}
