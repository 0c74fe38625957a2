/*
 * Parses and writes one category element that carries a "type" string and a "pri" unsigned 32-bit
 * priority. fillStructure reads both attributes first; parseElement then skips every child
 * element, since its switch has only a default branch. writeElement always emits both attributes
 * and turns the priority back into unsigned text. reset leaves the fields alone, so an element
 * parsed without "type" keeps null and one without "pri" keeps 0.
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
public class CategoryElementData extends ElementBase3
{
    private String type;
    /**
     * Holds an unsigned 32-bit value inside a long; the masking in fillStructure keeps it in 0 to
     * 4294967295.
     */
    private long priority;

    /**
     * Serves both attribute lookup and child lookup; in parseElement no index has a case, so every
     * child element is skipped.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable(
        "type", "pri");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        final String elementName = reader.getLocalName();
        fillStructure(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean isRead = false;
        // After reader.skip() the reader already sits on the next node, so isRead avoids another
        // read() that would pass over a sibling.
        while ((isRead && !(reader.isEof()) ||
            reader.read()))
        {
            isRead = false;
            // Only the end tag with this element's local name ends parsing; skipped subtrees never
            // reach this check.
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
        // Visiting attributes moves the reader off the element; the moveToElement call at the end
        // returns it, so isEmptyElement and the child loop see the element node.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations with the xmlns prefix are not data attributes and are
            // ignored.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;

            // The raw name is tried first; only when it matches nothing is the name from
            // qualifiedName looked up, with the same two cases.
            switch (attributeNames.indexOf(
                reader.getName())) {
                case 0:
                    {
                        type = reader.getValue();
                    }
                    break;

                case 1:
                    {
                        // The mask keeps the low 32 bits: "-1" parses to -1 and is stored as
                        // 4294967295, and "4294967296" is stored as 0.
                        priority = XmlValueConverter.parseLong(
                            reader.getValue()) &
                            0xFFFFFFFFL;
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
                    type = reader.getValue();
                }
                break;

            case 1:
                {
                    priority = XmlValueConverter.parseLong(
                        reader.getValue()) &
                        0xFFFFFFFFL;
                }
                break;

                        default:
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    /**
     * Initialize element of CT_CategoryElementData
     * @param reader The parent xml stream
     */
    public CategoryElementData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Create the empty xml element of CT_CategoryElementData which might only return inner properties and sub xml
     * elements.
     */
    public CategoryElementData()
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
    public void writeElement(String targetNS, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(targetNS, name, null);
        writer.writeUriAttribute("type", getType());
        // uintToString prints the stored value as an unsigned number, so a value such as
        // 4294967295 is written back as read.
        writer.writeUriAttribute("pri", XmlValueConverter.uintToString(priority));
        writer.writeEndElement();
    }

    /**
     * Get the "type".
     *
     * @return The result.
     */
    public final String getType()
    {
        return type;
    }

    /// <summary>
    ///         Delegate for appending sub-elements
    /// </summary>
    public abstract static class SetDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

    /// <summary>
    ///         Delegate for adding sub-elements
    /// </summary>
    public abstract static class AddDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }
}
