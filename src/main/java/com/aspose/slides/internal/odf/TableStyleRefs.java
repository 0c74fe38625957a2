/*
 * Reads and writes an element holding four style-name attributes, two under the table prefix and
 * two under the text prefix, and keeps none of its children. parseElement saves the element name,
 * lets readAttributes fill the fields and restore the reader to the element, and skips all
 * children until the matching end tag. writeElement writes the four fields back in fixed order,
 * and the getters give the table and text style names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableStyleRefs extends ElementBase3
{
    private String tableStyleName;
    private String tableParagraphStyleName;
    private String textStyleName;
    private String textParagraphStyleName;
    /**
     * readAttributes uses the position of each name as its case label, so this order must match
     * those cases.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("table:style-name", "table:paragraph-style-name", "text:style-name", "text:paragraph-style-name");

    @Override
    protected void parseElement(XmlReader xmlReader)
    {
        // Taken before readAttributes moves the reader; the loop ends at an end tag whose local
        // name is ordinally equal, or when read() runs out of input.
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);

        // A self-closing element has no end tag, so the loop must not start and read past it.
        if (xmlReader.isEmptyElement())
        {
            return;
        }

        // After skip() the reader already stands on the next node, so read() is not called again.
        // Node type 1 is an element, 15 an end element.
        boolean skipped = false;
        while ((skipped && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(xmlReader.getLocalName(), elementName)))
        {
            skipped = false;

            if (xmlReader.getNodeType() == XmlReader.ELEMENT)
            {
                // Only default is handled, so each child element is skipped as a whole subtree and
                // other nodes are read past.
                switch (attributeNames.indexOf(xmlReader.getLocalName()))
                {
                    default:
                        xmlReader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader)
    {
        boolean matched;
        while (xmlReader.moveToNextAttribute())
        {
            matched = true;

            // Namespace declarations are passed over so they cannot fill a field.
            if ("xmlns".equals(xmlReader.getPrefix()))
            {
                continue;
            }

            // text:style-name as written matches here at index 2 and fills textStyleName; a
            // differently prefixed form misses and falls to the retry.
            int index = attributeNames.indexOf(xmlReader.getName());

            switch (index)
            {
                case 0:
                    tableStyleName = xmlReader.getValue();
                    break;
                case 1:
                    tableParagraphStyleName = xmlReader.getValue();
                    break;
                case 2:
                    textStyleName = xmlReader.getValue();
                    break;
                case 3:
                    textParagraphStyleName = xmlReader.getValue();
                    break;
                default:
                    matched = false;
                    break;
            }

            if (!matched)
            {
                // Retry with the attribute name as resolved by the base class.
                index = attributeNames.indexOf(qualifiedName(xmlReader));

                switch (index)
                {
                    case 0:
                        tableStyleName = xmlReader.getValue();
                        break;
                    case 1:
                        tableParagraphStyleName = xmlReader.getValue();
                        break;
                    case 2:
                        textStyleName = xmlReader.getValue();
                        break;
                    case 3:
                        textParagraphStyleName = xmlReader.getValue();
                        break;
                    // Names neither lookup knows are dropped without error.
                    default:
                        break;
                }
            }
        }

        // Restores the reader to the element so the isEmptyElement check tests the element itself,
        // not its last attribute.
        xmlReader.moveToElement();
    }

    public TableStyleRefs(XmlReader reader)
    {
        parseFrom(reader);
    }

    public TableStyleRefs()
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
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        // Prefix and local name are the caller's; no namespace URI is given.
        writer.writeStartElement(prefix, localName, null);
        // Debug.assertTrue checks each name for null just before writing it; output order is fixed
        // here regardless of input order.
        Debug.assertTrue(tableStyleName != null, "Required property \"Table_StyleName\" is uninitialized.");
        writer.writeUriAttribute("table:style-name", tableStyleName);
        Debug.assertTrue(tableParagraphStyleName != null, "Required property \"Table_ParagraphStyleName\" is uninitialized.");
        writer.writeUriAttribute("table:paragraph-style-name", tableParagraphStyleName);
        Debug.assertTrue(textStyleName != null, "Required property \"Text_StyleName\" is uninitialized.");
        writer.writeUriAttribute("text:style-name", textStyleName);
        Debug.assertTrue(textParagraphStyleName != null, "Required property \"Text_ParagraphStyleName\" is uninitialized.");
        writer.writeUriAttribute("text:paragraph-style-name", textParagraphStyleName);
        writer.writeEndElement();
    }

    public final String getTableStyleName()
    {
        return tableStyleName;
    }

    public final String getTextStyleName()
    {
        return textStyleName;
    }
}
