/*
 * Holds one number-format element's attributes and its embedded-text children, read from an
 * XmlReader and written back through a UriMappingWriter. The reader constructor hands the reader
 * to the base class's parseFrom. The parseElement override here first copies attributes into
 * fields through parseAttributes, then walks the child nodes up to the matching end tag,
 * collecting embedded-text children in document order. writeElement emits only the attributes
 * whose values differ from the defaults set in reset, then the embedded texts in stored order.
 * Every switch looks names up in the one static name table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class NumberElement2 extends ElementBase3
{
    /**
     * Stays null unless the attribute is read, and null keeps it out of the output.
     */
    private String decimalReplacement;
    /**
     * Set to 1.0 by reset. The writer omits it at exactly 1.0, so a parsed "1" is not written
     * back.
     */
    private double displayFactor;
    /**
     * A value of 0 is never written, so a parsed "0" disappears on output.
     */
    private int decimalPlaces;
    private int minIntegerDigits;
    private boolean grouping;
    /**
     * Embedded-text children in the order they were parsed. reset creates the list, and
     * writeElement emits each one under the number prefix.
     */
    private List<PositionAttributes> embeddedTexts;


    /**
     * Indexes returned by propertyNames.indexOf. Index 0 is the child element name and 1 to 5 are
     * attribute names. The order must match the names given to the table in the static block, or
     * values land in the wrong fields.
     */
    static final class PropertyNames
    {
        public static final int embeddedTexts = 0;
        public static final int decimalReplacement = 1;
        public static final int displayFactor = 2;
        public static final int decimalPlaces = 3;
        public static final int minIntegerDigits = 4;
        public static final int grouping = 5;
    }


    /**
     * Must be entered with the reader on the element's start tag. Because attributes are parsed
     * first, an empty element ends right after them with no child loop.
     */
    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        // Attributes
        parseAttributes(reader);
        // Elements
        if (reader.isEmptyElement())
            return;
        // After skip() the reader already sits on the next node, so needRead makes the loop
        // condition process that node without calling read(), which would otherwise lose it. At
        // end of file the condition falls through to read(), which ends the loop.
        boolean needRead = false;
        while ((needRead && !reader.isEof()) || reader.read())
        {
            needRead = false;
            // node type 15: end element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equals(reader.getLocalName(),
                elementName))
                break;
            // node type 1: element
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Child elements are looked up in the same table as attributes, and only index 0
                // has a case. A child whose name hits an attribute index, or no index, goes to
                // default.
                switch (propertyNames.indexOf(reader.getLocalName()))
                {
                    case PropertyNames.embeddedTexts:
                    {
                        // The child is built from the reader while it is positioned on the child's
                        // start tag.
                        PositionAttributes embeddedText = new PositionAttributes(reader);
                        embeddedTexts.addItem(embeddedText);
                        break;
                    }

                    default:
                    {
                        // skip() moves past the whole unknown subtree, which is why needRead is
                        // set right after it.
                        reader.skip();
                        needRead = true;
                        break;
                    }
                }
            }
        }
    }


    /**
     * Copies each recognized attribute into its field. The local name is tried first, then the
     * name built by qualifiedName(reader). Names that match neither lookup are ignored.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not properties, so they are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean mustCheckName = false;
            switch (propertyNames.indexOf(reader.getLocalName()))
            {
                case PropertyNames.decimalReplacement:
                {
                    decimalReplacement = reader.getValue();
                    break;
                }

                case PropertyNames.displayFactor:
                {
                    displayFactor = parseDouble(reader.getValue());
                    break;
                }

                case PropertyNames.decimalPlaces:
                {
                    decimalPlaces = XmlValueConverter.parseInt(reader.getValue());
                    break;
                }

                case PropertyNames.minIntegerDigits:
                {
                    minIntegerDigits = XmlValueConverter.parseInt(reader.getValue());
                    break;
                }

                case PropertyNames.grouping:
                {
                    grouping = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }

                default:
                {
                    mustCheckName = true;
                    break;
                }
            }
            if (!mustCheckName)
                continue;
            // Retry with the resolved attribute name
            switch (propertyNames.indexOf(qualifiedName(reader)))
            {
                case PropertyNames.decimalReplacement:
                {
                    decimalReplacement = reader.getValue();
                    break;
                }

                case PropertyNames.displayFactor:
                {
                    displayFactor = parseDouble(reader.getValue());
                    break;
                }

                case PropertyNames.decimalPlaces:
                {
                    decimalPlaces = XmlValueConverter.parseInt(reader.getValue());
                    break;
                }

                case PropertyNames.minIntegerDigits:
                {
                    minIntegerDigits = XmlValueConverter.parseInt(reader.getValue());
                    break;
                }

                case PropertyNames.grouping:
                {
                    grouping = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, so that
        // isEmptyElement and the child loop in parseElement test the element itself.
        reader.moveToElement();
    }


    /**
     * The position of each name in the table is its PropertyNames index.
     */
    static
    {
        propertyNames = new AttributeNameTable("embedded-text", "number:decimal-replacement", "number:display-factor",
            "number:decimal-places", "number:min-integer-digits", "number:grouping");
    }


    public NumberElement2(XmlReader reader)
    {
        super();

        parseFrom(reader);
    }


    public NumberElement2()
    {
        super();

        initDefaults();
    }


    /**
     * These are the values writeElement compares against when it decides which attributes to omit.
     */
    @Override
    protected void reset()
    {
        displayFactor = 1.0;
        decimalPlaces = 0;
        minIntegerDigits = 0;
        grouping = false;
        embeddedTexts = new List<PositionAttributes>();
    }


    /**
     * Each delegate object reports an identifier string through getDelegateId.
     */
    @Override
    protected void initDelegates()
    {
        addEmbeddedTextDelegate =
            new PositionAttributes.PositionData()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberElementData.AddEmbeddedTextInternal()";
                }
            };
        appendEmbeddedTextDelegate =
            new PositionAttributes.PositionInfo()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberElementData.AppendEmbeddedTextInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_EmbeddedTextElementData)";
                }
            };
    }


    @Override
    protected void createChildren()
    {
    }


    /**
     * Writes the start tag, then each attribute that differs from its default, then the children,
     * then the end tag. Before an attribute, a namespace is declared under a fixed prefix if the
     * writer has no prefix for that URI. Example: after reset, with decimalPlaces read as 2 and
     * grouping as true, only number:decimal-places="2" and number:grouping="true" are written.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (decimalReplacement != null)
        {
            if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null)
                writer.writeAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
            writer.writeUriAttribute("number:decimal-replacement", decimalReplacement);
        }
        if (displayFactor != 1.0)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeUriAttribute("number:display-factor", XmlValueConverter.doubleToString(displayFactor));
        }
        if (decimalPlaces != 0)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeUriAttribute("number:decimal-places", XmlValueConverter.intToString(decimalPlaces));
        }
        if (minIntegerDigits != 0)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeUriAttribute("number:min-integer-digits", XmlValueConverter.intToString(minIntegerDigits));
        }
        // Grouping is written only when true, so the value written is always "true".
        if (grouping)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeUriAttribute("number:grouping", grouping ? "true" : "false");
        }
        // The finally block disposes the iterator when it implements IDisposable, including when
        // writing a child throws.
        Iterator iterator = embeddedTexts.iterator();
        try
        {
            while (iterator.hasNext())
                ((PositionAttributes)iterator.next()).writeElement("number", writer, "embedded-text");
        }
        finally
        {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        writer.writeEndElement();
    }


    private PositionAttributes.PositionData addEmbeddedTextDelegate;
    private PositionAttributes.PositionInfo appendEmbeddedTextDelegate;
    private static final AttributeNameTable propertyNames;
}
