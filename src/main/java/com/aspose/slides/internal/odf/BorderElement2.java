/*
 * Models a border element: a style, a color, theme color with tint and shade, a width, a spacing
 * and two on/off flags, read from XML attributes and written back. readAttributes converts each
 * attribute it recognizes: the style through BorderStyleMap, the theme color through
 * SchemeColorMapper, the flags through OnOffConverter2, and width and spacing as unsigned 32-bit
 * numbers, while color, tint and shade stay as text. reset gives the numeric fields their unset
 * values, and writeElement emits an attribute only when its field differs from that value, except
 * the style, which it always writes. Child elements are read past and not stored.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BorderElement2 extends ElementBase3
{
    /**
     * Border style code from BorderStyleMap; 0 after reset, and written even when it is 0.
     */
    private int val;
    private String color;
    /**
     * Code from SchemeColorMapper; 0 means no theme color, and the attribute is then left out.
     */
    private int themeColor;
    private String themeTint;
    private String themeShade;
    /**
     * Unsigned 32-bit width kept in a long; 4294967295 marks it as not set. space below follows
     * the same rule.
     */
    private long sz;
    private long space;
    /**
     * OnOffConverter2 codes; 0 keeps the attribute off the output, as for frame below.
     */
    private int shadow;
    private int frame;

    /**
     * Position in this table is the case number used in both switches in readAttributes; for
     * example "w_Sz" at position 5 fills sz, so reordering entries would swap fields.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable(
            "w_Val",
            "w_Color",
            "w_ThemeColor",
            "w_ThemeTint",
            "w_ThemeShade",
            "w_Sz",
            "w_Space",
            "w_Shadow",
            "w_Frame");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Saved because the local name changes as child nodes are read; the loop stops at the end
        // tag with this name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Unknown child elements are skipped up to the element's end tag.
        for (boolean skipRead = false; ((skipRead && !reader.isEof()) || reader.read()); )
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                    StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                break;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        // skip() already positions the reader past the subtree, so the next test
                        // must not call read() again or it would lose that node.
                        skipRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        for (; reader.moveToNextAttribute(); )
        {
            String attributeName = "xmlns";
            // Namespace declarations are not border attributes and are passed over.
            if (attributeName.equals(reader.getPrefix()))
                continue;
            boolean recognized = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    val = BorderStyleMap.parse(reader.getValue());
                    break;
                case 1:
                    color = reader.getValue();
                    break;
                case 2:
                    themeColor = SchemeColorMapper.parseSchemeColor(reader.getValue());
                    break;
                case 3:
                    themeTint = reader.getValue();
                    break;
                case 4:
                    themeShade = reader.getValue();
                    break;
                case 5:
                    // The mask keeps only the low 32 bits, so the value reads as unsigned: "12"
                    // stays 12, "-1" becomes 4294967295, which equals the unset marker and is then
                    // not written back, and 4294967296 wraps to 0.
                    sz = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                    break;
                case 6:
                    space = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                    break;
                case 7:
                    shadow = OnOffConverter2.parse(reader.getValue());
                    break;
                case 8:
                    frame = OnOffConverter2.parse(reader.getValue());
                    break;
                default:
                    recognized = false;
                    break;
            }
            // Retry the lookup by the attribute's local name.
            if (!recognized)
            {
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        val = BorderStyleMap.parse(reader.getValue());
                        break;
                    case 1:
                        color = reader.getValue();
                        break;
                    case 2:
                        themeColor = SchemeColorMapper.parseSchemeColor(reader.getValue());
                        break;
                    case 3:
                        themeTint = reader.getValue();
                        break;
                    case 4:
                        themeShade = reader.getValue();
                        break;
                    case 5:
                        sz = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                        break;
                    case 6:
                        space = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                        break;
                    case 7:
                        shadow = OnOffConverter2.parse(reader.getValue());
                        break;
                    case 8:
                        frame = OnOffConverter2.parse(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader to the element node so parseElement's isEmptyElement check applies to
        // the element, not to its last attribute.
        reader.moveToElement();
    }

    public BorderElement2(XmlReader reader)
    {
        parseFrom(reader);
    }

    public BorderElement2()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Only the numeric fields are set here; color and the tint and shade strings keep whatever
        // they held.
        val = 0;
        themeColor = 0;
        // 4294967295 marks an unset unsigned value.
        sz = 4294967295L;
        space = 4294967295L;
        shadow = 0;
        frame = 0;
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
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // The style is written every time, mapped back to its name; after reset that is the name
        // BorderStyleMap gives code 0.
        writer.writeUriAttribute("w:val", BorderStyleMap.toName(val));

        if (color != null)
        {
            writer.writeUriAttribute("w:color", color);
        }
        if (themeColor != 0)
        {
            writer.writeUriAttribute("w:themeColor", SchemeColorMapper.getSchemeColorName(themeColor));
        }
        if (themeTint != null)
        {
            writer.writeUriAttribute("w:themeTint", themeTint);
        }
        if (themeShade != null)
        {
            writer.writeUriAttribute("w:themeShade", themeShade);
        }
        // Comparing the low 32 bits with the marker means any width that masks to 4294967295
        // counts as unset and is dropped; uintToString prints the value as unsigned.
        if ((sz & 4294967295L) != 4294967295L)
        {
            writer.writeUriAttribute("w:sz", XmlValueConverter.uintToString(sz));
        }
        if ((space & 4294967295L) != 4294967295L)
        {
            writer.writeUriAttribute("w:space", XmlValueConverter.uintToString(space));
        }
        if (shadow != 0)
        {
            writer.writeUriAttribute("w:shadow", OnOffConverter2.toName(shadow));
        }
        if (frame != 0)
        {
            writer.writeUriAttribute("w:frame", OnOffConverter2.toName(frame));
        }
        writer.writeEndElement();
    }

    /**
     * Empty delegate types with no members of their own.
     */
    public abstract static class ChildSet extends DelegateBase
    {
    }

    public abstract static class AttributeSet extends DelegateBase
    {
    }

    public abstract static class ElementSet extends DelegateBase
    {
    }
}
