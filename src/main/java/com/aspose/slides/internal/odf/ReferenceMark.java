/*
 * Holds a reference mark's name, its reference format code and its text, reading them from
 * attributes and character data and writing them back. Parsing reads the attributes first. It then
 * collects text, whitespace and significant whitespace nodes into content until the end tag whose
 * name matches the start tag. Every child element is skipped whole, so text inside children is
 * lost. referenceFormat is stored as a numeric code from FieldTypeTable and turned back into a
 * name on write, with 0 meaning none.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ReferenceMark extends ElementBase3
{
    private String refName;
    private int referenceFormat;

    private String content;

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
                    switch (attributeKeys.indexOf(reader.getName()))
                    {
                        default:
                            reader.skip();
                            isClosed = true;
                            break;
                    }
                    break;
                case XmlReader.WHITESPACE:
                case XmlReader.TEXT:
                case XmlReader.SIGNIFICANT_WHITESPACE:
                    // Nodes are appended in document order around skipped children. For example,
                    // text "Fig", then a skipped child element, then text " 2" gives content "Fig
                    // 2".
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
        // 0 is the value writeElement treats as absent, so a mark with no parsed format writes no
        // text:reference-format attribute.
        referenceFormat = 0;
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
            "text:ref-name",
            "text:reference-format");

    private void readAttributes(XmlReader reader)
    {
        // Namespace declarations, whose prefix is xmlns, are passed over. Each other attribute is
        // looked up first by reader.getName() and, if that finds no entry, again by
        // qualifiedName(reader), so either spelling of the name sets the same field.
        while (reader.moveToNextAttribute())
        {
            String prefix = reader.getPrefix();
            if ("xmlns".equals(prefix))
                continue;

            boolean handled = true;
            switch (attributeKeys.indexOf(reader.getName()))
            {
                case 0:
                    refName = reader.getValue();
                    break;
                case 1:
                    referenceFormat = FieldTypeTable.parseTypeCode(reader.getValue());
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
                        refName = reader.getValue();
                        break;
                    case 1:
                        referenceFormat = FieldTypeTable.parseTypeCode(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so isEmptyElement and
        // the read loop in parseElement start from the element itself.
        reader.moveToElement();
    }

    public ReferenceMark(XmlReader reader)
    {
        this.parseFrom(reader);
    }

    public ReferenceMark()
    {
        initDefaults();
    }

    @Override
    public void writeElement(String writerPrefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(writerPrefix, localName, null);

        if (refName != null)
        {
            writer.writeUriAttribute("text:ref-name", refName);
        }

        // A format code of 0 is never written, so an input whose format parsed to 0 has no
        // attribute on output.
        if (referenceFormat != 0)
        {
            writer.writeUriAttribute("text:reference-format", FieldTypeTable.toTypeName(referenceFormat));
        }

        if (content != null)
        {
            writer.writeString(content);
        }

        writer.writeEndElement();
    }
}
