/*
 * Keeps a single text:id attribute: parseElement stores it and skips any child element, and
 * writeElement writes it back on an element with no content.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextIdElement extends ElementBase3
{
    @Override
    protected void parseElement(XmlReader reader)
    {
        // Captured before the attribute walk, so the loop stops at this element's own end tag.
        String name = reader.getName();
        readAttributes(reader);
        // An empty element has no end tag to wait for.
        if (reader.isEmptyElement()) return;
        boolean skip = false;
        // The skip flag avoids a second read after reader.skip() has already moved to the next
        // node, so the node after a skipped child is still examined.
        while ((skip && !reader.isEof() || reader.read())
            && !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), name)))
        {
            skip = false;
            switch (reader.getNodeType()) 
            {
                case XmlReader.ELEMENT:
                    // There is only a default case, so each child element is skipped whole.
                    switch (attributeKeys.indexOf(reader.getName()))
                    {
                        default:
                          {
                              reader.skip();
                              skip = true;
                              break;
                          }
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            // The name is tried as read first, then through qualifiedName in the default branch.
            switch (attributeKeys.indexOf(reader.getName()))
            {
                case 0:
                    {
                        id = reader.getValue();
                        break;
                    }
                default:
                  {
                      // fall back to the key resolved by the base element
                      switch (attributeKeys.indexOf(qualifiedName(reader)))
                      {
                          case 0:
                              {
                                  id = reader.getValue();
                                  break;
                              }
                        default:
                                break;
                      }

                      break;
                  }
            }
        }
        // Moves back to the element node so parseElement can check for emptiness and read
        // children.
        reader.moveToElement();
    }

    public TextIdElement()
    {
        initDefaults();
    }


    public TextIdElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Stays null when the attribute is missing.
     */
    private String id;

    @Override
    protected void reset()
    {
    }

    private static final AttributeNameTable attributeKeys = new AttributeNameTable(
        "text:id"
    );
    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(ns, name, null);

        // Written whether or not the attribute was present in the input.
        writer.writeUriAttribute("text:id", id);

        writer.writeEndElement();
    }
}
