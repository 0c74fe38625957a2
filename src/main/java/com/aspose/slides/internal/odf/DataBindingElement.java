/*
 * Reads and writes an element described only by three attributes: prefixMappings, xpath and
 * storeItemID. readAttributes fills the three string fields from the reader, and parseElement then
 * skips every child element up to the matching end tag. writeElement emits the attributes on an
 * element with no content. prefixMappings may be absent, while xpath and storeItemID must be set
 * before writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataBindingElement extends ElementBase3
{
    /**
     * Optional; null means the attribute was absent, and then it is not written.
     */
    private java.lang.String prefixMappings;

    /**
     * Required when writing; the same holds for storeItemId.
     */
    private java.lang.String xpath;

    private java.lang.String storeItemId;

    /**
     * Attribute keys spelled with their w: prefix; readAttributes switches on their index.
     */
    private static final AttributeNameTable ATTR_KEYS = new AttributeNameTable(new java.lang.String[] {
        "w:prefixMappings",
        "w:xpath",
        "w:storeItemID"
    });

    @Override
    protected void parseElement(XmlReader reader)
    {
        java.lang.String elementName = reader.getLocalName();

        readAttributes(reader);

        // An empty element has no end tag, so reading on would consume the parent's following
        // nodes.
        if (reader.isEmptyElement())
        {
            return;
        }

        // After a skipped element the reader already stands on the next node; stop at the matching end element (15).
        for (boolean retry = false; (retry && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), elementName)); )
        {
            retry = false;

            // 1 = element node
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // The switch has only a default branch, so every child element is skipped with its
                // subtree whatever its name. retry stops the next pass from reading past the node
                // skip landed on.
                switch (ATTR_KEYS.indexOf(reader.getLocalName()))
                {
                    default:
                        {
                            reader.skip();
                            retry = true;
                            continue;
                        }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean handled = true;

            // The name as written, such as w:xpath, is tried first. If it misses, the
            // qualifiedName form is tried. An attribute matching neither is ignored, and a
            // repeated one keeps its last value.
            switch (ATTR_KEYS.indexOf(reader.getName()))
            {
                case 0:
                    prefixMappings = reader.getValue();
                    break;

                case 1:
                    xpath = reader.getValue();
                    break;

                case 2:
                    storeItemId = reader.getValue();
                    break;

                default:
                    handled = false;
                    break;
            }

            if (!handled)
            {
                switch (ATTR_KEYS.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        prefixMappings = reader.getValue();
                        break;

                    case 1:
                        xpath = reader.getValue();
                        break;

                    case 2:
                        storeItemId = reader.getValue();
                        break;
                }
            }
        }

        // Back to the element node, so parseElement's isEmptyElement check applies to the element
        // and not to its last attribute.
        reader.moveToElement();
    }

    public DataBindingElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public DataBindingElement()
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
    public void writeElement(java.lang.String prefix, UriMappingWriter writer, java.lang.String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // Attributes are written in the fixed order prefixMappings, xpath, storeItemID, whatever
        // order they had when read.
        if (prefixMappings != null)
        {
            writer.writeUriAttribute("w:prefixMappings", prefixMappings);
        }

        // xpath and storeItemId must be set; each assertion reports a null value before its
        // attribute is written.
        Debug.assertTrue(xpath != null, "Required property \"W_Xpath\" is uninitialized.");
        writer.writeUriAttribute("w:xpath", xpath);

        Debug.assertTrue(storeItemId != null, "Required property \"W_StoreItemID\" is uninitialized.");
        writer.writeUriAttribute("w:storeItemID", storeItemId);
        // No children are ever written, so the element carries attributes only.
        writer.writeEndElement();
    }
}
