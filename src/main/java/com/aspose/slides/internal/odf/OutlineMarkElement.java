/*
 * Reads and writes an outline mark that has a text id and an optional outline level. parseElement
 * reads the attributes through readAttributes, then skips every child element and ignores any text
 * until the matching end tag. As a result, only the two attributes survive a read followed by
 * writeElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class OutlineMarkElement extends ElementBase3
{

    private String textId;
    /**
     * Stored as a long masked to 32 bits so the whole unsigned 32-bit range fits. 0xFFFFFFFF is
     * the unset marker that reset assigns.
     */
    private long outlineLevel;

    /**
     * Index 0 is text:id and index 1 is text:outline-level, matching the cases in readAttributes.
     */
    private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable(
        new String[] {
            "text:id",
            "text:outline-level"});

    @Override
    protected void parseElement(XmlReader xmlNode) {
        String elementName = xmlNode.getLocalName();
        readAttributes(xmlNode);
        if (xmlNode.isEmptyElement())
            return;
        // skipped makes the next pass reuse the node that skip() moved to, instead of reading past
        // it.
        boolean skipped = false;
        // after skip() the reader already stands on the next node
        while ((skipped && !xmlNode.isEof()) || xmlNode.read())
        {
            skipped = false;
            if (xmlNode.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlNode.getLocalName(), elementName)) break;

            // The switch has only a default branch, so every child element is skipped. break
            // leaves the switch, and the next pass then starts from the node skip() landed on.
            if (xmlNode.getNodeType() == XmlReader.ELEMENT)
                switch (ATTRIBUTES.indexOf(xmlNode.getLocalName()))
            {
                default:
                    xmlNode.skip();
                    skipped = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xmlNode) {
        while (xmlNode.moveToNextAttribute())
        {
            // Namespace declarations (prefix xmlns) are not outline data and are passed over.
            if ("xmlns".equals(xmlNode.getPrefix()))
                continue;
            boolean unmatched = false;
            switch (ATTRIBUTES.indexOf(xmlNode.getName()))
            {
                case 0:
                    textId = xmlNode.getValue();
                    break;
                case 1:
                    // The mask keeps the low 32 bits. "7" gives 7, but "-1" gives 4294967295,
                    // which equals the unset marker, so writeElement then leaves the attribute
                    // out.
                    outlineLevel = XmlValueConverter.parseLong(xmlNode.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    unmatched = true;
                    break;
            }
            if (unmatched)
            {
                // Second lookup, using qualifiedName(xmlNode). Names that match neither lookup are
                // ignored.
                switch (ATTRIBUTES.indexOf(qualifiedName(xmlNode)))
                {
                    case 0:
                        textId = xmlNode.getValue();
                        break;
                    case 1:
                        outlineLevel = XmlValueConverter.parseLong(xmlNode.getValue()) & 0xFFFFFFFFL;
                        break;
                    default:
                        continue;
                }
            }

        }
        // Moves the reader back to the element so parseElement can test isEmptyElement and read
        // the children.
        xmlNode.moveToElement();
    }

    public OutlineMarkElement(XmlReader xmlNode) {
        parseFrom(xmlNode);
    }

    public OutlineMarkElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        this.outlineLevel = 0xFFFFFFFFL;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        writer.writeUriAttribute("text" + ":" + "id", textId);
        // The level is written as an unsigned decimal string, and only when it differs from the
        // unset marker.
        if ((this.outlineLevel & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeUriAttribute("text" + ":" + "outline-level", XmlValueConverter.uintToString(outlineLevel));
        writer.writeEndElement();
    }
}
