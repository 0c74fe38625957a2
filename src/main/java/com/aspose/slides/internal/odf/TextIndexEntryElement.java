/*
 * Holds the attributes of an ODF index entry: its string value, two keys, the phonetic forms of
 * the value and keys, and a main-entry flag. parseElement reads them and skips every child
 * element. writeElement writes them back on an element without content and leaves out the optional
 * attributes that are unset. Fields and output mirror IndexEntryReferenceElement, except that
 * text:string-value takes the place of text:id.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TextIndexEntryElement extends ElementBase3
{
    @Override
    protected void parseElement(XmlReader reader)
    {
        // Captured before readAttributes moves off the element, so the loop can stop at this
        // element's own end tag.
        String name = reader.getName();
        readAttributes(reader);
        // An empty element has no end tag, so there is nothing further to read.
        if (reader.isEmptyElement()) return;
        boolean skip = false;
        // For children <x/>text<y/>, skipping x leaves the reader on the text node. The skip flag
        // keeps that node for the condition without reading, the body ignores it, and the next
        // read() moves on to y. The loop ends at this element's end tag or at end of input.
        while ((skip && !reader.isEof() || reader.read())
            && !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), name)))
        {
            skip = false;
            switch (reader.getNodeType()) 
            {
                case XmlReader.ELEMENT:
                    // There is only a default case, so every child element is skipped.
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
            // Indices follow the order of attributeKeys: 0 is the string value, 1 and 2 are the
            // keys, 3 to 5 are the phonetic forms and 6 is main-entry.
            switch (attributeKeys.indexOf(reader.getName()))
            {
                case 0:
                    {
                        stringValue = reader.getValue();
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
                        // both leave false.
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
                                  stringValue = reader.getValue();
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
        // Returns the reader from the last attribute to the element node, where parseElement's
        // empty check and child loop expect it.
        reader.moveToElement();
    }

    public TextIndexEntryElement()
    {
        initDefaults();
    }


    public TextIndexEntryElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Written even when null, unlike the optional fields below it.
     */
    private String stringValue;
    private String key1;
    private String key2;
    private String stringValuePhonetic;
    private String key1Phonetic;
    private String key2Phonetic;
    private boolean mainEntry;

    @Override
    protected void reset()
    {
        // Matches writeElement, which omits main-entry when it is false.
        mainEntry = false;
    }

    private static final AttributeNameTable attributeKeys = new AttributeNameTable(
        "text:string-value",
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

        // The string value is written unconditionally; each following attribute only when
        // non-null.
        writer.writeUriAttribute("text:string-value", stringValue);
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
