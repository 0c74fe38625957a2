/*
 * Represents a script element carrying an xlink:href link, an xlink:type code and a
 * script:language name, plus any inline text. Parsing reads those three attributes, skips every
 * child element, and concatenates text, whitespace and significant whitespace into content until
 * the end tag with the start tag's name. type holds the numeric form from XlinkTypeConverter and
 * is reset to SIMPLE. It is converted back to its name only when it differs from SIMPLE, and the
 * other fields are written only when non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ScriptElement extends ElementBase3
{
    private String href;
    private int type;
    private String language;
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
                case XmlReader.END_ELEMENT:
                    if (StringHelper.areEqual(reader.getName(), startName))
                    {
                        return;
                    }
                    break;
                // Text on either side of a skipped child joins directly, with nothing left in
                // place of the child, so code split around a nested element becomes one string.
                case XmlReader.WHITESPACE:
                case XmlReader.TEXT:
                case XmlReader.SIGNIFICANT_WHITESPACE:
                    content = StringHelper.concat(content, reader.getValue());
                    break;
            }
        }
    }

    @Override
    protected void reset()
    {
        // SIMPLE is the default that writeElement leaves unwritten, so a fresh element emits no
        // xlink:type.
        type = SIMPLE;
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
                    "xlink:href",
                    "xlink:type",
                    "script:language");

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            String prefix = reader.getPrefix();
            if ("xmlns".equals(prefix))
                continue;

            boolean handled = true;
            // Each attribute is matched by getName first and by qualifiedName(reader) only if that
            // fails. The second switch repeats the same three assignments for the qualified
            // spelling.
            switch (attributeKeys.indexOf(reader.getName()))
            {
                case 0:
                    href = reader.getValue();
                    break;
                case 1:
                    // Only the code returned by XlinkTypeConverter.parse is stored, so the exact
                    // input spelling is not kept for output.
                    type = XlinkTypeConverter.parse(reader.getValue());
                    break;
                case 2:
                    language = reader.getValue();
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
                        href = reader.getValue();
                        break;
                    case 1:
                        type = XlinkTypeConverter.parse(reader.getValue());
                        break;
                    case 2:
                        language = reader.getValue();
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public ScriptElement(XmlReader reader)
    {
        this.parseFrom(reader);
    }

    public ScriptElement()
    {
        initDefaults();
    }

    @Override
    public void writeElement(String writerPrefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(writerPrefix, localName, null);

        if (href != null)
        {
            writer.writeUriAttribute("xlink:href", href);
        }

        // An input that states xlink:type as simple parses to SIMPLE and so is dropped on write.
        if (type != SIMPLE)
        {
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
        }

        if (language != null)
        {
            writer.writeUriAttribute("script:language", language);
        }

        if (content != null)
        {
            writer.writeString(content);
        }

        writer.writeEndElement();
    }

    /**
     * Computed once at class initialisation from the same converter, so it compares equal to any
     * value parsed from that same string.
     */
    public static final int SIMPLE = XlinkTypeConverter.parse("simple");
}
