/*
 * Parses and writes an element with a single integer attribute "val", using -1 as the marker for
 * an absent value. fillStructure reads "val" from the attributes; parseElement then skips every
 * child element, because its switch has only a default branch. writeElement emits "val" only when
 * the stored value is not -1. reset installs the -1 marker, so an element without "val" is written
 * back with no attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/// <summary>
/// schema: dgm
/// </summary>
public class IntValueAltElementData extends ElementBase3
{
    /**
     * -1 doubles as the absent marker, so a parsed val="-1" is treated like a missing attribute
     * and is not written.
     */
    private int value;

    private static final AttributeNameTable attributeNames = new AttributeNameTable(
        "val");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Captured before the attribute walk, so the loop can later stop on this element's own end
        // tag.
        final String elementName = reader.getLocalName();
        fillStructure(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean isRead = false;
        // isRead is set only after reader.skip(), which already moves past the skipped subtree;
        // the current node is then checked without calling read() again.
        while ((isRead && !(reader.isEof()) ||
            reader.read()))
        {
            isRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT) {
                if (StringHelper.equalsOrdinal(
                    reader.getLocalName(), elementName)) {
                    break;
                }
            }

            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (attributeNames.indexOf(
                    reader.getLocalName())) {
                    default:
                        reader.skip();
                        isRead = true;
                        break;
                }
            }
        }
    }

    private void fillStructure(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Each attribute is visited once; xmlns-prefixed declarations are passed over.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;

            // The raw attribute name is looked up first, and the qualifiedName form is looked up
            // only when that fails.
            switch (attributeNames.indexOf(
                reader.getName())) {
                case 0:
                    {
                        // Any text that parseInt accepts is stored as is; "42" stores 42.
                        value = XmlValueConverter.parseInt(
                            reader.getValue());
                    }
                    break;

                default:
                    handled = false;
                    break;
            }

            if (!handled) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
            case 0:
                {
                    value = XmlValueConverter.parseInt(
                        reader.getValue());
                }
                break;

                        default:
                        break;
                }
            }
        }

        // Returning to the element node is needed before isEmptyElement and the child loop can
        // work on the element itself.
        reader.moveToElement();
    }

    /**
     * Initialize element of CT_IntValueElementData
     * @param reader The parent xml stream
     */
    public IntValueAltElementData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Create the empty xml element of CT_IntValueElementData which might only return inner properties and sub xml
     * elements.
     */
    public IntValueAltElementData()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // The -1 marker means "no val"; writeElement checks for it.
        value = -1;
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
    public void writeElement(String targetNS, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(targetNS, name, null);

        // For example, value 7 writes val="7", while the reset value -1 writes a bare element.
        if (value != -1) {
            writer.writeUriAttribute("val", XmlValueConverter.intToString(value));
        }

        writer.writeEndElement();
    }

    public abstract static class IntValueAltSetterBase extends com.aspose.slides.ms.System.Delegate
    {
    }

    public abstract static class IntValueAltDelegateBase extends com.aspose.slides.ms.System.Delegate
    {
    }
}
