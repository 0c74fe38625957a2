/*
 * Holds one name value read from an XML element's attributes and writes it back as an empty
 * element with a w:name attribute. parseElement stores the attributes through readAttributes, then
 * reads past any child content to the matching end tag without keeping it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AliasElement extends ElementBase3
{
    /**
     * Stays null until an attribute matching the table's single entry is read; writeElement treats
     * it as required.
     */
    private String name;

    private static final AttributeNameTable attributeNames = new AttributeNameTable("w_Name");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Saved because the reader's local name changes as child nodes are read; the loop below
        // stops at the end tag that bears this same name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Unknown child elements are skipped up to the element's end tag.
        for (boolean skipRead = false;
             (skipRead && !reader.isEof()) || reader.read(); )
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                break;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // This switch has only a default branch, so every child element is skipped whole,
                // whatever its name.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        // skip() already leaves the reader on the node after the skipped subtree,
                        // so the flag makes the next loop test use that node instead of calling
                        // read() and passing over it; isEof ends the loop if skipping reached the
                        // end of input.
                        skipRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        for (; reader.moveToNextAttribute(); )
        {
            String attributeName = "xmlns";
            // Namespace declarations (prefix xmlns) are passed over so they are never taken for
            // attribute data.
            if (attributeName.equals(reader.getPrefix())) continue;
            boolean recognized = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    name = reader.getValue();
                    break;

                default:
                    recognized = false;
                    break;
            }
            // Retry the lookup by the attribute's local name.
            if (!recognized)
            {
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        name = reader.getValue();
                        break;
                }
            }
        }
        // Moves the reader from its last attribute back to the element node, so the isEmptyElement
        // check and child reading in parseElement start from the element.
        reader.moveToElement();
    }

    public AliasElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public AliasElement()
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
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // The parameter name shadows the field, so this.name is the stored value; it is required
        // and is only asserted here, never given a default.
        Debug.assertTrue(this.name != null, "Required property \"W_Name\" is uninitialized.");
        writer.writeUriAttribute("w:name", this.name);
        writer.writeEndElement();
    }
}
