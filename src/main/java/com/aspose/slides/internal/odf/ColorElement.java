/*
 * Holds a color value with optional theme color, tint and shade, read from XML attributes and
 * written back. readAttributes keeps the value, tint and shade as text and turns the theme color
 * into a code through SchemeColorMapper; child elements are read past without being kept.
 * writeElement always writes the value, which it asserts is present, and adds each optional
 * attribute only when it is set: a theme color code other than 0, or a non-null tint or shade.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorElement extends ElementBase3
{
    /**
     * Required color value kept as text; null until read.
     */
    private String val;
    /**
     * SchemeColorMapper code; 0 means none and keeps w:themeColor out of the output.
     */
    private int themeColor;
    /**
     * Kept as raw text; written only when not null, as is themeShade.
     */
    private String themeTint;
    private String themeShade;

    /**
     * Entry position is the case number in readAttributes: 0 value, 1 theme color, 2 tint, 3
     * shade.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("w_Val", "w_ThemeColor", "w_ThemeTint", "w_ThemeShade");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Saved because the local name changes as children are read; the loop stops at the end tag
        // with this name.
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
                        // skip() already moved past the subtree, so the next test reuses the
                        // current node instead of reading on; isEof ends the loop at end of input.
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
            // Namespace declarations are not color attributes and are passed over.
            if (attributeName.equals(reader.getPrefix()))
                continue;
            boolean recognized = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    val = reader.getValue();
                    break;
                case 1:
                    themeColor = SchemeColorMapper.parseSchemeColor(reader.getValue());
                    break;
                case 2:
                    themeTint = reader.getValue();
                    break;
                case 3:
                    themeShade = reader.getValue();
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
                        val = reader.getValue();
                        break;
                    case 1:
                        themeColor = SchemeColorMapper.parseSchemeColor(reader.getValue());
                        break;
                    case 2:
                        themeTint = reader.getValue();
                        break;
                    case 3:
                        themeShade = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader to the element so isEmptyElement in parseElement is asked of the
        // element.
        reader.moveToElement();
    }

    public ColorElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public ColorElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Only the theme color code is cleared; the value, tint and shade strings are left as they
        // were.
        themeColor = 0;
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
        // The value is required; a null val is caught only by this assertion.
        Debug.assertTrue(val != null, "Required property \"W_Val\" is uninitialized.");
        writer.writeUriAttribute("w:val", val);

        if (themeColor != 0)
        {
            // Maps the stored code back to its scheme color name for output.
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
        writer.writeEndElement();
    }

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
