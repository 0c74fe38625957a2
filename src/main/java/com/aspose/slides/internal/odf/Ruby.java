/*
 * Models a ruby annotation: an optional style name attribute plus one base part and one text part,
 * held as RubyBase and RubyText children. Parsing reads the style name, then builds each child
 * from the reader when a ruby-base or ruby-text element appears and skips any other child. A
 * second occurrence of either child replaces the first. createChildren supplies empty default
 * children, and writeElement emits the style attribute, then base, then text, in that fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Ruby extends ElementBase3
{
    private String styleName;
    private RubyBase rubyBase;

    private RubyText rubyText;

    @Override
    protected void parseElement(XmlReader reader)
    {
        String startName = reader.getName();
        readAttributes(reader);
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
                    // The table mixes child names at indexes 0 and 1 with the attribute name at
                    // index 2. An element that matched index 2 has no branch here, falls to
                    // default and is skipped.
                    switch (attributeKeys.indexOf(reader.getName()))
                    {
                        case 0:
                            rubyBase = new RubyBase(reader);
                            break;
                        case 1:
                            rubyText = new RubyText(reader);
                            break;
                        default:
                            reader.skip();
                            isClosed = true;
                            break;
                    }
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
        // writeElement calls both children without a null check, so it needs rubyBase and rubyText
        // assigned, here with empty defaults or by parsing.
        rubyBase = new RubyBase();
        rubyText = new RubyText();
    }

    private static final AttributeNameTable attributeKeys =
            new AttributeNameTable(
                    "ruby-base",
                    "ruby-text",
                    "text:style-name");

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            String prefix = reader.getPrefix();
            if ("xmlns".equals(prefix))
                continue;

            boolean handled = true;
            // Only index 2 is an attribute. An attribute matching ruby-base or ruby-text reaches
            // index 0 or 1, finds no case in either switch, and is ignored.
            switch (attributeKeys.indexOf(reader.getName()))
            {
                case 2:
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
                    case 2:
                        styleName = reader.getValue();
                        break;
                }
            }
        }
        // Moving back to the element lets isEmptyElement in parseElement test the element rather
        // than an attribute.
        reader.moveToElement();
    }

    public Ruby(XmlReader reader)
    {
        this.parseFrom(reader);
    }

    public Ruby()
    {
        super();
        initDefaults();
    }


    @Override
    public void writeElement(String writerPrefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(writerPrefix, localName, null);

        if (styleName != null)
        {
            writer.writeUriAttribute("text:style-name", styleName);
        }
        rubyBase.writeElement("text", writer, "ruby-base");
        rubyText.writeElement("text", writer, "ruby-text");

        writer.writeEndElement();
    }
}
