/*
 * Holds the attributes of an ODF index-entry reference element: an id, two keys, three phonetic
 * readings and a main-entry flag. parseElement fills the fields from attributes and skips every
 * child element, because its name table lists no child names. writeElement writes the attributes
 * back on an element with no content, so children present in the input are not kept. Attribute
 * names are matched as read first and then through qualifiedName from the base element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class IndexEntryReferenceElement extends ElementBase3
{
    @Override
    protected void parseElement(XmlReader reader)
    {
        // Captured before readAttributes moves off the element, so the loop can stop at this
        // element's own end tag.
        String name = reader.getName();
        readAttributes(reader);
        // An empty element has no end tag to wait for.
        if (reader.isEmptyElement()) return;
        boolean skip = false;
        // The skip flag stops a second read after reader.skip() has already advanced. With two
        // unknown children <a/><b/>, skipping a leaves the reader on b, and the loop examines b
        // rather than reading past it.
        while ((skip && !reader.isEof() || reader.read())
            && !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), name)))
        {
            skip = false;
            switch (reader.getNodeType()) 
            {
                case XmlReader.ELEMENT:
                    // The switch has only a default case, so each child element, whatever its
                    // name, is skipped whole.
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
            // Namespace declarations are not element data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) continue;
            // Indices follow the order of attributeKeys: 0 is the id, 1 and 2 are the keys, 3 to 5
            // are the phonetic forms and 6 is main-entry.
            switch (attributeKeys.indexOf(reader.getName()))
            {
                case 0:
                    {
                        id = reader.getValue();
                        break;
                    }
                case 1:
                    {
                        key1 = reader.getValue();
                        break;
                    }
                case 2:
                    {
                        key2 = reader.getValue();
                        break;
                    }
                case 3:
                    {
                        stringValuePhonetic = reader.getValue();
                        break;
                    }
                case 4:
                    {
                        key1Phonetic = reader.getValue();
                        break;
                    }
                case 5:
                    {
                        key2Phonetic = reader.getValue();
                        break;
                    }
                case 6:
                    {
                        // Stored as a plain boolean, so an absent attribute and an explicit false
                        // both end up false.
                        mainEntry = XmlValueConverter.parseBoolean(reader.getValue());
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
                          case 1:
                              {
                                  key1 = reader.getValue();
                                  break;
                              }
                          case 2:
                              {
                                  key2 = reader.getValue();
                                  break;
                              }
                          case 3:
                              {
                                  stringValuePhonetic = reader.getValue();
                                  break;
                              }
                          case 4:
                              {
                                  key1Phonetic = reader.getValue();
                                  break;
                              }
                          case 5:
                              {
                                  key2Phonetic = reader.getValue();
                                  break;
                              }
                          case 6:
                              {
                                  mainEntry = XmlValueConverter.parseBoolean(reader.getValue());
                                  break;
                              }
                        default:
                                break;
                      }

                      break;
                  }
            }
        }
        // Returns the reader to the element node after the attribute walk, so parseElement's empty
        // check and child loop work from the element.
        reader.moveToElement();
    }

    public IndexEntryReferenceElement()
    {
        initDefaults();
    }


    public IndexEntryReferenceElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    private String id;
    private String key1;
    private String key2;
    private String stringValuePhonetic;
    private String key1Phonetic;
    private String key2Phonetic;
    private boolean mainEntry;

    @Override
    protected void reset()
    {
        // Matches writeElement, which treats false as the default and omits the attribute.
        mainEntry = false;
    }

    private static final AttributeNameTable attributeKeys = new AttributeNameTable(
        "text:id",
        "text:key1",
        "text:key2",
        "text:string-value-phonetic",
        "text:key1-phonetic",
        "text:key2-phonetic",
        "text:main-entry"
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

        // text:id is written even when null; the other string attributes are written only when
        // non-null.
        writer.writeUriAttribute("text:id", id);
        if (key1 != null)
        {
            writer.writeUriAttribute("text:key1", key1);
        }
        if (key2 != null)
        {
            writer.writeUriAttribute("text:key2", key2);
        }
        if (stringValuePhonetic != null)
        {
            writer.writeUriAttribute("text:string-value-phonetic", stringValuePhonetic);
        }
        if (key1Phonetic != null)
        {
            writer.writeUriAttribute("text:key1-phonetic", key1Phonetic);
        }
        if (key2Phonetic != null)
        {
            writer.writeUriAttribute("text:key2-phonetic", key2Phonetic);
        }
        // Only true is written, so false round-trips as an absent attribute; inside this branch
        // the written text is always "true".
        if (mainEntry)
        {
            writer.writeUriAttribute("text:main-entry", mainEntry ? "true" : "false");
        }

        // Closes the element with no child content.
        writer.writeEndElement();
    }
}
