/*
 * Reads and writes one ODF element that carries drawing attributes (name, display name, style, cx,
 * cy, angle, border, start, end). Parsing first copies the recognised attributes into fields, then
 * skips every child element until the matching end tag, so no children are kept. The style is held
 * as an int, converted by GradientStyleConverter on read and on write. writeElement emits the
 * fields back as attributes, omitting optional ones that are null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DrawShapeAttributes extends ElementBase3
{
    /**
     * The position of each name is its index in the switches of readAttributeValues, so reordering
     * this list changes which field receives which value.
     */
    private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable("draw:name",
            "draw:display-name", "draw:style", "draw:cx", "draw:cy", "draw:angle", "draw:border", "draw:start",
            "draw:end");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The name is captured before attributes are read, because the loop below stops at the end
        // element whose name equals it ordinally.
        String elementName = reader.getName();
        // readAttributeValues returns the reader to the element node, so isEmptyElement reports on
        // the element itself rather than on its last attribute.
        readAttributeValues(reader);

        // This is an empty element
        if (reader.isEmptyElement())
            return;

        // After reader.skip() the reader already sits on the next node, so this flag stops the
        // loop condition from calling read() again and passing over that node.
        boolean skipChild = false;

        // Read child elements until the matching end element (node type 15)
        while ((skipChild && !reader.isEof() || reader.read()) &&
                !(reader.getNodeType() == XmlReader.END_ELEMENT &&
                        StringHelper.equalsOrdinal(reader.getName(), elementName)))
        {
            skipChild = false;

            // Start of a child element (node type 1)
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Every child name falls to the default branch, so each child element is skipped
                // together with its whole subtree.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
                {
                    default:
                        reader.skip();
                        skipChild = true;
                        break;
                }
            }
        }
    }

    private String name;
    private String displayName;
    private int style;
    private String cx;
    private String cy;
    private String angle;
    private String border;
    private String start;
    private String end;

    /**
     * Each attribute is looked up first by the reader's name and then, if that misses, by the name
     * qualifiedName builds; an attribute matching neither lookup is dropped and is not written
     * back by writeElement.
     */
    private void readAttributeValues(XmlReader reader)
    {
        // Read immediate attributes
        while (reader.moveToNextAttribute())
        {
            // skip namespace declarations
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean knownAttribute = true;

            switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
            {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    displayName = reader.getValue();
                    break;
                case 2:
                    // The textual style is parsed into an int so that writeElement can format it
                    // back.
                    style = GradientStyleConverter.parse(reader.getValue());
                    break;
                case 3:
                    cx = reader.getValue();
                    break;
                case 4:
                    cy = reader.getValue();
                    break;
                case 5:
                    angle = reader.getValue();
                    break;
                case 6:
                    border = reader.getValue();
                    break;
                case 7:
                    start = reader.getValue();
                    break;
                case 8:
                    end = reader.getValue();
                    break;
                default:
                    knownAttribute = false;
                    break;
            }

            if (!knownAttribute)
            {
                switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        name = reader.getValue();
                        break;
                    case 1:
                        displayName = reader.getValue();
                        break;
                    case 2:
                        style = GradientStyleConverter.parse(reader.getValue());
                        break;
                    case 3:
                        cx = reader.getValue();
                        break;
                    case 4:
                        cy = reader.getValue();
                        break;
                    case 5:
                        angle = reader.getValue();
                        break;
                    case 6:
                        border = reader.getValue();
                        break;
                    case 7:
                        start = reader.getValue();
                        break;
                    case 8:
                        end = reader.getValue();
                        break;
                }
            }
        }

        // Leaves the reader on the element node so that the caller continues reading from the
        // element.
        reader.moveToElement();
    }

    public DrawShapeAttributes(XmlReader reader)
    {
        parseFrom(reader);
    }

    public DrawShapeAttributes()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Only the style is cleared here; the string fields keep whatever values they hold.
        style = 0;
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
    public void writeElement(String prefix, UriMappingWriter writer, String ns)
    {
        writer.writeStartElement(prefix, ns, null);

        // Name and style are written unconditionally, while every later attribute is written only
        // when its field is non-null, so unset values are left out of the output.
        writer.writeUriAttribute("draw:name", name);

        if (displayName != null)
            writer.writeUriAttribute("draw:display-name", displayName);

        // Formats the int style back to text; after reset this is the format of 0.
        writer.writeUriAttribute("draw:style", GradientStyleConverter.format(style));

        if (cx != null)
            writer.writeUriAttribute("draw:cx", cx);

        if (cy != null)
            writer.writeUriAttribute("draw:cy", cy);

        if (angle != null)
            writer.writeUriAttribute("draw:angle", angle);

        if (border != null)
            writer.writeUriAttribute("draw:border", border);

        if (start != null)
            writer.writeUriAttribute("draw:start", start);

        if (end != null)
            writer.writeUriAttribute("draw:end", end);

        writer.writeEndElement();
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
    }

    public final void setDisplayName(String value)
    {
        displayName = value;
    }

    public final void setStyle(int value)
    {
        style = value;
    }

    public final String getStart()
    {
        return start;
    }

    public final void setStart(String value)
    {
        start = value;
    }

    public final String getEnd()
    {
        return end;
    }

    public final void setEnd(String value)
    {
        end = value;
    }
}
