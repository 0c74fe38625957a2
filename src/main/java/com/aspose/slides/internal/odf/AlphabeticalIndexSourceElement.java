/*
 * Maps an ODF alphabetical-index element between XML and fields. parseElement reads the style
 * name, name, protection flag and protection key from attributes. It then builds an
 * AlphabeticalIndexSource and an IndexBody from the matching child elements and skips every other
 * child. writeElement reverses this, writing the attributes first and then both children under the
 * text prefix. One name table serves both steps: indices 0 and 1 are child element names, and 2 to
 * 5 are attribute names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AlphabeticalIndexSourceElement extends ElementBase3
{
    @Override
    protected void parseElement(XmlReader reader)
    {
        // The element's own tag name is captured before readAttributes moves the reader, so the
        // loop can recognise the matching end tag.
        String name = reader.getName();
        readAttributes(reader);
        // An empty element has no end tag, so the loop below would never find one and would run on
        // into the following content.
        if (reader.isEmptyElement()) return;
        boolean skip = false;
        // When skip is set, reader.skip() has already moved to the next node, so read() is not
        // called again. For children <x/><text:index-body>, the unknown x is skipped and the body
        // is handled next instead of being stepped over. The loop stops at the end tag with the
        // captured name or at end of input.
        while ((skip && !reader.isEof() || reader.read())
            && !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), name)))
        {
            skip = false;
            // Only element nodes are dispatched; text, whitespace and other node types are passed
            // over.
            switch (reader.getNodeType()) 
            {
                case XmlReader.ELEMENT:
                    switch (attributeKeys.indexOf(reader.getName()))
                    {
                        case 0:
                          {
                              // A repeated source or body child replaces the earlier one, so only
                              // the last one read is kept.
                              source = new AlphabeticalIndexSource(reader);
                              break;
                          }
                        case 1:
                          {
                              body = new IndexBody(reader);
                              break;
                          }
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
            // Attributes with the xmlns prefix are namespace declarations, not element data, so
            // they are passed over.
            if ("xmlns".equals(reader.getPrefix())) continue;
            // The name is tried as read first; a name that is not one of the four attribute keys
            // goes to the default branch.
            switch (attributeKeys.indexOf(reader.getName()))
            {
                case 2:
                    {
                        styleName = reader.getValue();
                        break;
                    }
                case 3:
                    {
                        name = reader.getValue();
                        break;
                    }
                case 4:
                    {
                        protectedFlag = parseTriState(reader.getValue());
                        break;
                    }
                case 5:
                    {
                        protectionKey = reader.getValue();
                        break;
                    }
                default:
                  {
                      // fall back to the key resolved by the base element
                      switch (attributeKeys.indexOf(qualifiedName(reader)))
                      {
                          case 2:
                              {
                                  styleName = reader.getValue();
                                  break;
                              }
                          case 3:
                              {
                                  name = reader.getValue();
                                  break;
                              }
                          case 4:
                              {
                                  protectedFlag = parseTriState(reader.getValue());
                                  break;
                              }
                          case 5:
                              {
                                  protectionKey = reader.getValue();
                                  break;
                              }
                        default:
                                break;
                      }

                      break;
                  }
            }
        }
        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check and the child loop in parseElement start from the element itself.
        reader.moveToElement();
    }

    public AlphabeticalIndexSourceElement()
    {
        initDefaults();
    }


    public AlphabeticalIndexSourceElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    private AlphabeticalIndexSource source;
    private IndexBody body;
    private String styleName;
    /**
     * Shares its name with the local variable in parseElement and the parameter of writeElement,
     * which is why writeElement writes this.name.
     */
    private String name;
    /**
     * Tri-state: -1 means the attribute was absent; writeElement emits "true" for 1 and "false"
     * for any other value.
     */
    private byte protectedFlag;
    private String protectionKey;

    @Override
    protected void reset()
    {
        // -1 marks text:protected as unset, so writeElement leaves it out unless a value was
        // parsed.
        protectedFlag = -1;
    }

    private static final AttributeNameTable attributeKeys = new AttributeNameTable(
        "alphabetical-index-source",
        "index-body",
        "text:style-name",
        "text:name",
        "text:protected",
        "text:protection-key"
    );
    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void createChildren()
    {
        // writeElement calls both children without a null check, so both must be set before it
        // runs; these are empty defaults.
        source = new AlphabeticalIndexSource();
        body = new IndexBody();
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(ns, name, null);

        // Optional attributes are written only when set, while text:name is written
        // unconditionally.
        if (styleName != null)
        {
            writer.writeUriAttribute("text:style-name", styleName);
        }
        writer.writeUriAttribute("text:name", this.name);
        if (protectedFlag != -1)
        {
            writer.writeUriAttribute("text:protected", protectedFlag == 1 ? "true" : "false");
        }
        if (protectionKey != null)
        {
            writer.writeUriAttribute("text:protection-key", protectionKey);
        }

        // Children follow all attributes, since attributes must be written before any child
        // content.
        source.writeElement("text", writer, "alphabetical-index-source");
        body.writeElement("text", writer, "index-body");

        writer.writeEndElement();
    }
}
