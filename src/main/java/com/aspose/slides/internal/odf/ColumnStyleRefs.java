/*
 * Reads and writes an element that carries four style-name attributes, two with the table prefix
 * and two with the text prefix, and keeps none of its child content. parseElement notes the
 * element name and lets readAttributes fill the four fields and return the reader to the element.
 * It then skips every child up to the matching end tag. writeElement puts all four fields back as
 * attributes in a fixed order, and the two getters expose the table and text style names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColumnStyleRefs extends ElementBase3
{
    private String tableStyleName;
    private String tableParagraphStyleName;
    private String textStyleName;
    private String textParagraphStyleName;
    /**
     * The position of each name is the case label used in readAttributes, so reordering this list
     * changes which field an attribute fills.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("table:style-name", "table:paragraph-style-name", "text:style-name", "text:paragraph-style-name");

    @Override
    protected void parseElement(XmlReader xmlReader)
    {
        // Read before readAttributes moves the reader; the loop ends only at an end tag whose
        // local name equals this one ordinally, or when read() finds no more input.
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);

        // A self-closing element has no end tag, so without this return the loop would run on into
        // the parent's content.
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
                // Only a default case exists, so each child element is skipped with its whole
                // subtree; text and whitespace nodes are just read past.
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

            // Namespace declarations are passed over before any lookup and cannot land in a field.
            if ("xmlns".equals(xmlReader.getPrefix()))
            {
                continue;
            }

            // An attribute written as table:style-name matches here at index 0 and fills
            // tableStyleName; one written with another prefix misses and goes to the retry below.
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
                    // Names unknown to both lookups are dropped without error.
                    default:
                        break;
                }
            }
        }

        // Puts the reader back on the element so that isEmptyElement in parseElement tests the
        // element and not its last attribute.
        xmlReader.moveToElement();
    }

    public ColumnStyleRefs(XmlReader reader)
    {
        parseFrom(reader);
    }

    public ColumnStyleRefs()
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
        // Prefix and local name come from the caller, and no namespace URI is passed to the
        // writer.
        writer.writeStartElement(prefix, localName, null);
        // Debug.assertTrue checks each name for null just before it is written; the output follows
        // this fixed order, not the order of the input.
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

    public abstract static class ColumnAppendDelegate extends Delegate
    {
    }

    public abstract static class ColumnAddDelegate extends Delegate
    {
    }
}
