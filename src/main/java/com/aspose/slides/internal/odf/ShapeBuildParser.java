/*
 * Reads and writes an element whose data is five attributes and which keeps no children.
 * readAttributes fills the fields, matching each attribute first by its plain name and then by
 * qualifiedName. Table indexes 0 to 4 map to spid, grpId, uiExpand, bld and animBg. parseElement
 * then skips any child element until the matching end tag. reset restores only uiExpand, bld and
 * animBg. writeElement always emits spid and grpId, and the other three only when they differ from
 * those defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

// Parser for a shape build element with the attributes spid, grpId, uiExpand (default false),
// bld (default "allAtOnce") and animBg (default true).
public class ShapeBuildParser extends ElementBase3
{
    /**
     * Int code of "allAtOnce" from BuildTypeConverter. reset assigns it, and writeElement compares
     * against it to decide whether bld is written.
     */
    public static final int defaultBld = BuildTypeConverter.parse("allAtOnce");

    /**
     * Stored exactly as read, with no conversion.
     */
    private String spid;

    /**
     * Unsigned 32-bit value held in a long. Within this class only readAttributes assigns it.
     */
    private long grpId;

    private boolean uiExpand;

    private int bld;

    private boolean animBg;

    /**
     * Each name's position is the case number used in both switches of readAttributes, so the
     * order must stay in step with them.
     */
    private static final AttributeNameTable buildKeys = new AttributeNameTable("spid", "grpId",
            "uiExpand",
            "bld",
            "animBg");

    @Override
    protected void parseElement(XmlReader elementReader)
    {
        // Read the start tag.
        String startTag = elementReader.getName();

        readAttributes(elementReader);

        // If this is an empty element, we're done.
        if (elementReader.isEmptyElement())
        {
            return;
        }

        // Set once skip() has moved the reader on, so the loop does not call read() again and miss
        // a node.
        boolean recurse = false;
        // After a skipped element the reader already stands on the next node.
        while (recurse && !elementReader.isEof() || elementReader.read())
        {
            recurse = false;
            if (elementReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(elementReader.getName(), startTag))
            {
                break;
            }
            if (elementReader.getNodeType() == XmlReader.ELEMENT)
            {
                // Only a default branch, so every child element is skipped.
                switch (buildKeys.indexOf(elementReader.getName()))
                {
                    default:
                        elementReader.skip();
                        recurse = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader elementReader)
    {
        while (elementReader.moveToNextAttribute())
        {
            if ("xmlns".equals(elementReader.getPrefix()))
            {
                continue;
            }

            boolean read = true;
            switch (buildKeys.indexOf(elementReader.getName()))
            {
                case 0:
                    spid = elementReader.getValue();
                    break;
                case 1:
                    // The mask keeps the low 32 bits as a non-negative long. For example, a
                    // sign-extended -1 becomes 4294967295.
                    grpId = 0xFFFFFFFFL & XmlConvert.toUInt32(elementReader.getValue());
                    break;
                case 2:
                    // XmlConvert.toBoolean accepts "true", "false", "1" and "0".
                    uiExpand = XmlConvert.toBoolean(elementReader.getValue());
                    break;
                case 3:
                    bld = BuildTypeConverter.parse(elementReader.getValue());
                    break;
                case 4:
                    animBg = XmlConvert.toBoolean(elementReader.getValue());
                    break;
                default:
                    read = false;
                    break;
            }
            if (!read)
            {
                // Same assignments as above, tried with the qualifiedName form when the plain name
                // matched none of the five.
                switch (buildKeys.indexOf(qualifiedName(elementReader)))
                {
                    case 0:
                        spid = elementReader.getValue();
                        break;
                    case 1:
                        grpId = 0xFFFFFFFFL & XmlConvert.toUInt32(elementReader.getValue());
                        break;
                    case 2:
                        uiExpand = XmlConvert.toBoolean(elementReader.getValue());
                        break;
                    case 3:
                        bld = BuildTypeConverter.parse(elementReader.getValue());
                        break;
                    case 4:
                        animBg = XmlConvert.toBoolean(elementReader.getValue());
                        break;
                }
            }
        }
        // Returns to the element node so parseElement's isEmptyElement check sees the element.
        elementReader.moveToElement();
    }

    public ShapeBuildParser(XmlReader element)
    {
        parseFrom(element);
    }

    public ShapeBuildParser()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // spid and grpId are not touched here.
        uiExpand = false;

        bld = defaultBld;

        animBg = true;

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
        writer.writeStartElement(prefix, localName, null);
        // Write attributes
        writer.writeUriAttribute("spid", spid);
        writer.writeUriAttribute("grpId", XmlConvert.uintToString(grpId));
        // Written only when true, so the value emitted here is always "1".
        if (uiExpand)
        {
            writer.writeUriAttribute("uiExpand", uiExpand ? "1" : "0");
        }
        if (bld != defaultBld)
        {
            writer.writeUriAttribute("bld", BuildTypeConverter.format(bld));
        }
        // Written only when false, so the value emitted here is always "0".
        if (!animBg)
        {
            writer.writeUriAttribute("animBg", animBg ? "1" : "0");
        }

        writer.writeEndElement();
    }

    public final String getSpid()
    {
        return spid;
    }

    public final void setSpid(String value)
    {
        spid = value;
    }

    public final int getBld()
    {
        return bld;
    }

    public final void setBld(int value)
    {
        bld = value;
    }


}
