/*
 * Reads and writes a view scale element: a varScale boolean attribute plus scale and origin
 * children, parsed by ScaleSkewData and Point2D2 from the same reader. varScale defaults to false
 * and is written only when true. Both children are written unconditionally with the p prefix, so a
 * default-built instance relies on the empty ones createChildren makes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ViewScaleParser extends ElementBase3
{
    private boolean varScale;
    private ScaleSkewData scale;
    private Point2D2 origin;
    /**
     * Indexes 0 and 1 name child elements and 2 names the varScale attribute; a child element
     * called varScale has no case in parseElement and is skipped.
     */
    private static final AttributeNameTable childTags = new AttributeNameTable("scale", "origin", "varScale");

    @Override
    protected void parseElement(XmlReader reader)
    {
        boolean skipped;
        String elementName;
        int nodeIndex;
        elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // False first so the loop reads off the start tag.
        skipped = false;
        // After a skip the reader already stands on the next node.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            // Node type 15 is an end tag; stop at the end of this element.
            if (reader.getNodeType() == XmlReader.END_ELEMENT && 
                StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
            {
                break;
            }
            skipped = false;
            // Node type 1 is a child element.
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                nodeIndex = childTags.indexOf(reader.getLocalName());
                switch (nodeIndex)
                {
                case 0:
                    // A repeated scale or origin child replaces the earlier parse.
                    scale = new ScaleSkewData(reader);
                    break;
                case 1:
                    origin = new Point2D2(reader);
                    break;
                default:
                    // Unknown children are consumed whole; skipped keeps the next pass from
                    // reading past the node skip() stopped on.
                    reader.skip();
                    skipped = true;
                    break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        int attrIndex;
        boolean parsedAttr;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            parsedAttr = true;
            attrIndex = childTags.indexOf(reader.getName());
            switch (attrIndex)
            {
            case 2:
                varScale = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            default:
                parsedAttr = false;
                break;
            }
            if (!parsedAttr)
            {
                // Second lookup with the qualifiedName form when the raw name did not match.
                attrIndex = childTags.indexOf(qualifiedName(reader));
                switch (attrIndex)
                {
                case 2:
                    varScale = XmlValueConverter.parseBoolean(reader.getValue());
                default:
                    break;
                }
            }
        }
        // Returns to the element so isEmptyElement sees the element, not the last attribute.
        reader.moveToElement();
    }

    public ViewScaleParser(XmlReader reader)
    {
        parseFrom(reader);
    }

    public ViewScaleParser()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Matches writeElement's rule of writing varScale only when true.
        varScale = false;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void createChildren()
    {
        // Default-built instances get empty scale and origin, since writeElement calls both
        // without null checks.
        scale = new ScaleSkewData();
        origin = new Point2D2();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (varScale)
        {
            // Reached only when varScale is true, so the value written is always "1".
            writer.writeUriAttribute("varScale", varScale? "1" : "0");
        }
        // The scale child comes before origin.
        scale.writeElement("p", writer, "scale");
        origin.writeElement("p", writer, "origin");
        writer.writeEndElement();
    }

    public final boolean isVarScale()
    {
        return varScale;
    }

    public final void setVarScale(boolean value)
    {
        // Setting false makes the next write omit the attribute.
        varScale = value;
    }

    public final ScaleSkewData getScale()
    {
        return scale;
    }

    public final Point2D2 getOrigin()
    {
        return origin;
    }
}
