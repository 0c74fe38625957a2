/*
 * Models a style reference: an idx attribute kept as an unsigned 32-bit value, an optional mods
 * string, a colour held as a NamedValue tagged with its element name, and a styleClr child kept
 * separately. parseElement fills these from an XmlReader and builds each colour child directly
 * from it. createColor, reached through the colorFactory installed in initDelegates, builds an
 * empty colour by name and refuses a second one. writeElement writes everything back in the order
 * idx, mods, colour, styleClr, using the stored tag name to pick the cast for the colour.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class StyleReference extends ElementBase3
{
    private long colorIndex;
    private String colorModifiers;
    private NamedValue color;
    private StyleColorElementData styleColor;

    private NamedValue.Factory colorFactory;
    private StyleColorElementData.ColorTransformFactory styleColorAddDelegate;
    private StyleColorElementData.ColorTransformBase styleColorSetDelegate;

    /**
     * One table serves both element and attribute names: indices 0 to 5 are colour elements, 6 is
     * styleClr, and 7 and 8 are the idx and mods attributes. Because the table is shared, a child
     * element named idx or mods lands in the default branch and is skipped, and an attribute named
     * like a colour is ignored.
     */
    private static final AttributeNameTable colorElementNames = new AttributeNameTable
        ("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "styleClr", "idx", "mods");

    @Override
    protected void parseElement(XmlReader reader)
    {
        String localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean readNode = false;
        while ((readNode && !reader.isEof()) || reader.read())
        {
            readNode = false;
            // 15: end element
            if (reader.getNodeType() == XmlReader.END_ELEMENT)
            {
                if (StringHelper.equalsOrdinal(reader.getLocalName(), localName))
                    break;
                continue;
            }
            // 1: start element
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;

            // Each colour child replaces any colour parsed earlier, so with two colour children
            // only the last is kept. Parsing, unlike createColor, does not reject a second one.
            switch (colorElementNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    color = new NamedValue("scrgbClr", new RgbColorData(reader));
                    break;
                case 1:
                    color = new NamedValue("srgbClr", new SrgbColor(reader));
                    break;
                case 2:
                    color = new NamedValue("hslClr", new HslColorElement(reader));
                    break;
                case 3:
                    color = new NamedValue("sysClr", new SysColor(reader));
                    break;
                case 4:
                    color = new NamedValue("schemeClr", new SchemeColor(reader));
                    break;
                case 5:
                    color = new NamedValue("prstClr", new ColorTransformList(reader));
                    break;
                case 6:
                    // styleClr is stored apart from color, so one element can hold both, and both
                    // are written back.
                    styleColor = new StyleColorElementData(reader);
                    break;
                default:
                    reader.skip();
                    readNode = true;
                    break;
            }
        }
    }
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getName()))
                continue;

            boolean handled = true;
            switch (colorElementNames.indexOf(reader.getLocalName()))
            {
                // The mask keeps the low 32 bits of the parsed value: a parsed -1 becomes
                // 4294967295, and 4294967296 becomes 0.
                case 7:
                    // idx is an unsigned 32-bit value
                    colorIndex = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
                    break;
                case 8:
                    colorModifiers = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }

            if (!handled)
            {
                // Tried only when the local name matched neither idx nor mods; an unrecognised
                // qualified name is ignored.
                switch (colorElementNames.indexOf(qualifiedName(reader)))
                {
                    case 7:
                        colorIndex = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
                        break;
                    case 8:
                        colorModifiers = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Moves back from the last attribute to the element node, which the isEmptyElement check
        // in parseElement relies on.
        reader.moveToElement();
    }

    public StyleReference(XmlReader reader) { parseFrom(reader); }

    public StyleReference() { initDefaults(); }


    @Override
    protected void reset()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Routes the factory's create calls to createColor, so a colour added by name goes through
        // its single-colour check.
        colorFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleReferenceElementData.AddColorInternal(System.String)";
            }

            @Override
            public NamedValue create(String elementName)
            {
                return createColor(elementName);
            }
        };

        // These two delegates only supply identifier strings; no other behaviour is defined on
        // them here.
        styleColorAddDelegate = new StyleColorElementData.ColorTransformFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleReferenceElementData.AddStyleClrInternal()";
            }
        };

        styleColorSetDelegate = new StyleColorElementData.ColorTransformBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleReferenceElementData.SetStyleClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleColorElementData)";
            }
        };

    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // idx is written on every call, in unsigned decimal form, whereas mods is omitted when
        // null.
        writer.writeUriAttribute("idx", XmlValueConverter.uintToString(colorIndex));
        if (colorModifiers != null)
            writer.writeUriAttribute("mods", colorModifiers);

        // Colour children are written with prefix "a" and styleClr with "cs", each under its
        // original element name.
        if (color != null)
        {
            // The stored tag name chooses the cast. Each tag this class stores is one of the six
            // colour names, and a name outside indices 0 to 5 writes nothing.
            switch (colorElementNames.indexOf(color.getName()))
            {
                case 0:
                    ((RgbColorData) color.getValue()).writeElement("a", writer, color.getName());
                    break;
                case 1:
                    ((SrgbColor) color.getValue()).writeElement("a", writer, color.getName());
                    break;
                case 2:
                    ((HslColorElement) color.getValue()).writeElement("a", writer, color.getName());
                    break;
                case 3:
                    ((SysColor) color.getValue()).writeElement("a", writer, color.getName());
                    break;
                case 4:
                    ((SchemeColor) color.getValue()).writeElement("a", writer, color.getName());
                    break;
                case 5:
                    ((ColorTransformList) color.getValue()).writeElement("a", writer, color.getName());
                    break;
                default:
                    break;
            }
        }

        if (styleColor != null)
            styleColor.writeElement("cs", writer, "styleClr");

        writer.writeEndElement();
    }

    private NamedValue createColor(String name)
    {
        // This guard allows at most one colour to be created through this path; a colour already
        // present from parsing also blocks it.
        if (color != null)
            throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");

        switch (colorElementNames.indexOf(name))
        {
            case 0:
                color = new NamedValue("scrgbClr", new RgbColorData());
                break;
            case 1:
                color = new NamedValue("srgbClr", new SrgbColor());
                break;
            case 2:
                color = new NamedValue("hslClr", new HslColorElement());
                break;
            case 3:
                color = new NamedValue("sysClr", new SysColor());
                break;
            case 4:
                color = new NamedValue("schemeClr", new SchemeColor());
                break;
            case 5:
                color = new NamedValue("prstClr", new ColorTransformList());
                break;
            default:
                // Any name outside the six colour elements, including styleClr, idx or mods, is
                // rejected with the name in the message.
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }

        // The returned NamedValue is the same object now stored in color, so the caller fills in
        // the colour this element will write.
        return color;
    }

    public final long getColorIndex()
    {
        return colorIndex;
    }

    /**
     * Returns the field itself, so changes made through it show up in what writeElement emits.
     */
    public final NamedValue getColor()
    {
        return color;
    }

    public final StyleColorElementData getStyleColor()
    {
        return styleColor;
    }
}
