/*
 * Reads and writes an element whose only data are an xlink:href and an xlink:type attribute; child
 * elements are skipped on read and none are written. The type is kept as the int form produced by
 * XlinkTypeConverter and defaults to the parsed form of "simple". writeElement leaves that default
 * out, so a simple link is written with its href alone.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OdfXlinkElement extends ElementBase3
{
    public abstract static class HrefHandler extends DelegateBase
    {
    }
    public abstract static class TypeHandler extends DelegateBase
    {
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Captured before the attribute walk, so the loop can stop at this element's own end tag.
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean skip = false;
        // After reader.skip() the reader is already on the next node; the skip flag makes the loop
        // test that node without another read, so consecutive unknown children are each skipped
        // once.
        while ((skip && !reader.isEof() || reader.read())
            && !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), name)))
        {
            skip = false;
            switch (reader.getNodeType()) 
            {
                case XmlReader.ELEMENT:
                    // There is no case besides default, so every child element is skipped.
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
            switch (attributeKeys.indexOf(reader.getName()))
            {
                case 0:
                    {
                        href = reader.getValue();
                        break;
                    }
                case 1:
                    {
                        // Converted to the int code that reset and writeElement compare with
                        // simpleType.
                        type = XlinkTypeConverter.parse(reader.getValue());
                        break;
                    }
                default:
                  {
                      // fall back to the key resolved by the base element
                      switch (attributeKeys.indexOf(qualifiedName(reader)))
                      {
                          case 0:
                              {
                                  href = reader.getValue();
                                  break;
                              }
                          case 1:
                              {
                                  type = XlinkTypeConverter.parse(reader.getValue());
                                  break;
                              }
                          default:
                                break;
                      }

                      break;
                  }
            }
        }
        // Returns from the attribute to the element node for parseElement's empty check and loop.
        reader.moveToElement();
    }


    public OdfXlinkElement(XmlReader reader)
    {
        parseFrom(reader);
    }


    public OdfXlinkElement()
    {
        initDefaults();
    }

    private String href;
    private int type;

    @Override
    protected void reset()
    {
        // Makes simple the default, which is the value writeElement omits.
        type = simpleType;
    }

    private static final AttributeNameTable attributeKeys = new AttributeNameTable(
        "xlink:href",
        "xlink:type"
    );
    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    /**
     * Computed once at class load by the same converter used for parsing, so the default compares
     * equal to a parsed "simple" value.
     */
    public static final int simpleType = XlinkTypeConverter.parse("simple");

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(ns, name, null);

        writer.writeUriAttribute("xlink:href", href);
        // An explicit xlink:type="simple" in the input is not written back; read again, the
        // missing attribute falls back to the same simple value through reset.
        if (type != OdfXlinkElement.simpleType)
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));

        writer.writeEndElement();
    }
}
