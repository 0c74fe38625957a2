/*
 * Reads and writes a field element that carries a name, a display mode and a data style name, plus
 * the text inside it. The reader constructor passes the reader to parseFrom. parseElement first
 * reads the attributes through readAttributes, then walks the child nodes up to the matching end
 * tag, collecting text and skipping nested elements. writeElement writes the attributes back,
 * leaving out those still at their defaults, and then writes the collected text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FieldDisplayElement extends ElementBase3
{

    private String name;
    /**
     * Integer code produced and read by CellDisplayConverter. 0 is the value reset gives it, and
     * writeElement does not write it.
     */
    private int displayMode;
    private String dataStyleName;
    /**
     * All text and whitespace nodes directly inside the element, joined in document order. It
     * stays null when there are none, and then writeElement writes no text.
     */
    private String textContent;

    /**
     * The three attribute names. The position indexOf returns is the case number in
     * readAttributes, so the order here must match those cases.
     */
    private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable(
        new String[] {
            "text:name",
            "text:display",
            "style:data-style-name"});

    @Override
    protected void parseElement(XmlReader xmlNode) {
        // Kept so the loop can recognise the end tag that closes this element.
        String elementName = xmlNode.getLocalName();
        readAttributes(xmlNode);
        // An empty element such as <x/> has no end tag, so reading on would consume nodes that
        // come after it.
        if (xmlNode.isEmptyElement())
            return;
        // skipped records that skip() has already moved the reader forward. The loop condition
        // then works on the current node instead of calling read(), which would step over that
        // node.
        boolean skipped = false;
        // after skip() the reader already stands on the next node
        while ((skipped && !xmlNode.isEof()) || xmlNode.read())
        {
            skipped = false;
            if (xmlNode.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlNode.getLocalName(), elementName)) break;

            // The switch has only a default branch, so every child element is skipped along with
            // its subtree. continue stops the text check below from running in this pass; the node
            // that skip() landed on is examined in the next pass.
            if (xmlNode.getNodeType() == XmlReader.ELEMENT)
                switch (ATTRIBUTES.indexOf(xmlNode.getLocalName()))
            {
                default:
                    xmlNode.skip();
                    skipped = true;
                    continue;
            }
            if (xmlNode.getNodeType() == XmlReader.TEXT || ((xmlNode.getNodeType() == XmlReader.WHITESPACE) || (xmlNode.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)))
                textContent = StringHelper.concat(textContent, xmlNode.getValue());
        }
    }

    private void readAttributes(XmlReader xmlNode) {
        while (xmlNode.moveToNextAttribute())
        {
            // Attributes with the xmlns prefix are namespace declarations, not field data.
            if ("xmlns".equals(xmlNode.getPrefix()))
                continue;
            boolean unmatched = false;
            // The first lookup uses the name as written, prefix included. A miss sets unmatched so
            // that a second lookup is tried below.
            switch (ATTRIBUTES.indexOf(xmlNode.getName()))
            {
                case 0:
                    name = xmlNode.getValue();
                    break;
                case 1:
                    displayMode = CellDisplayConverter.parse(xmlNode.getValue());
                    break;
                case 2:
                    dataStyleName = xmlNode.getValue();
                    break;
                default:
                    unmatched = true;
                    break;
            }
            if (unmatched)
            {
                // The second lookup uses qualifiedName(xmlNode). An attribute that matches neither
                // name is ignored through continue.
                switch (ATTRIBUTES.indexOf(qualifiedName(xmlNode)))
                {
                    case 0:
                        name = xmlNode.getValue();
                        break;
                    case 1:
                        displayMode = CellDisplayConverter.parse(xmlNode.getValue());
                        break;
                    case 2:
                        dataStyleName = xmlNode.getValue();
                        break;
                    default:
                        continue;
                }
            }

        }
        // Moves the reader from the last attribute back to the element node, which parseElement
        // needs before it checks isEmptyElement and reads the children.
        xmlNode.moveToElement();
    }

    public FieldDisplayElement(XmlReader xmlNode) {
        parseFrom(xmlNode);
    }

    public FieldDisplayElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        this.displayMode = 0;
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
        // text:name is always written. displayMode is written only when it is not 0, and the style
        // name and text only when they are not null.
        writer.writeUriAttribute("text" + ":" + "name", name);
        if (this.displayMode != 0)
            writer.writeUriAttribute("text" + ":" + "display", CellDisplayConverter.format(displayMode));
        if (dataStyleName != null)
            writer.writeUriAttribute("style" + ":" + "data-style-name", dataStyleName);
        if (textContent != null)
            writer.writeString(textContent);
        writer.writeEndElement();
    }
}
