/*
 * Holds a ruby annotation's text and its optional style name. Parsing reads the style name from
 * the attributes, then gathers character data until the end tag named like the start tag, skipping
 * every child element along with its text. On write, the style attribute goes out first and then
 * the gathered text, since attributes must be written before any content of the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RubyText extends ElementBase3
{
    private String styleName;
    private String content;

    public RubyText(XmlReader reader)
    {
        parseFrom(reader);
    }

    public RubyText()
    {
        initDefaults();
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        String startName = reader.getName();
        readAttributes(reader);
        // Without this return, an empty element would let the loop read on into its parent's nodes
        // and following siblings.
        if (reader.isEmptyElement())
            return;
        // set after a skip, which already moves the reader to the next node
        boolean isClosed = false;
        while ((isClosed && !reader.isEof() || reader.read()))
        {
            isClosed = false;
            switch (reader.getNodeType())
            {
                case XmlReader.ELEMENT:
                    switch (attributeKeys.indexOf(reader.getName()))
                    {
                        default:
                            // Skip leaves the reader on the node after the child, which is why
                            // isClosed suppresses the next read. Text inside the child is never
                            // added to content.
                            reader.skip();
                            isClosed = true;
                            break;
                    }
                    break;
                case XmlReader.WHITESPACE:
                case XmlReader.TEXT:
                case XmlReader.SIGNIFICANT_WHITESPACE:
                    // Text, whitespace and significant whitespace nodes all go to content through
                    // StringHelper.concat. With none of them, content stays null and no text is written.
                    content = StringHelper.concat(content, reader.getValue());
                    break;
                case XmlReader.END_ELEMENT:
                    if (StringHelper.areEqual(reader.getName(), startName))
                    {
                        return;
                    }
                    break;
            }
        }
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

    private static final AttributeNameTable attributeKeys =
            new AttributeNameTable(
                    "text:style-name");

    private void readAttributes(XmlReader reader)
    {
        // Attributes with prefix xmlns are namespace declarations and are not looked up. Others
        // are tried by getName and then, if unmatched, by qualifiedName(reader), and only
        // text:style-name maps to styleName.
        while (reader.moveToNextAttribute())
        {
            String prefix = reader.getPrefix();
            if ("xmlns".equals(prefix))
                continue;

            boolean handled = true;
            switch (attributeKeys.indexOf(reader.getName()))
            {
                case 0:
                    styleName = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }

            if (!handled)
            {
                switch (attributeKeys.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        styleName = reader.getValue();
                        break;
                }
            }
        }
        // Back on the element node, so the isEmptyElement check in parseElement applies to the
        // element.
        reader.moveToElement();
    }

    @Override
    public void writeElement(String writerPrefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(writerPrefix, localName, null);

        if (styleName != null)
        {
            writer.writeUriAttribute("text:style-name", styleName);
        }

        // A null content writes nothing and leaves an empty element, while an empty but non-null
        // string still goes through writeString.
        if (content != null)
        {
            writer.writeString(content);
        }

        writer.writeEndElement();
    }
}
