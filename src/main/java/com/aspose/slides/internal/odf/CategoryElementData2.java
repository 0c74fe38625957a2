/*
 * Holds the "type" string and the unsigned "pri" number of one category element, reads them from
 * attributes and writes them back. Any child content is skipped. Attributes are read before the
 * body is stepped over to the element's end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class CategoryElementData2 extends ElementBase3
{
    private String type;
    private long pri;

    @Override
    protected void parseElement(XmlReader e)
    {
        String ln = e.getLocalName();
        parseAttributes(e);
        if (e.isEmptyElement())
            return;
        // readed notes that skip() has already moved forward, so the loop does not call read() and
        // miss a node.
        boolean readed = false;
        // node type 1 is a start element, 15 an end element; reads up to this element's end tag
        while ((readed && !e.isEof() || e.read())
            && (e.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(e.getLocalName(), ln)))
        {
            readed = false;
            if (e.getNodeType() == XmlReader.ELEMENT)
            {
                // No child names are handled, so every child element reaches default and is
                // skipped whole.
                switch (ATTR_NAMES.indexOf(e.getLocalName()))
                {
                    default:
                        e.skip();
                        readed = true;
                        break;
                }
            }
        }
    }

    /**
     * Both entries are attribute names; a child element that happens to use either name still
     * falls to the default skip in parseElement.
     */
    private static final AttributeNameTable ATTR_NAMES = new AttributeNameTable("type", "pri");

    private void parseAttributes(XmlReader e)
    {
        // Each attribute is tried by name, then by qualified name; unknown names and xmlns
        // declarations are ignored.
        while (e.moveToNextAttribute())
        {
            if ("xmlns".equals(e.getPrefix()))
                continue;
            boolean isFound = true;
            switch (ATTR_NAMES.indexOf(e.getName()))
            {
                case 0:
                    type = e.getValue();
                    break;
                case 1:
                    // pri is masked to its low 32 bits and kept as an unsigned value; for example,
                    // a parsed 4294967297 becomes 1.
                    pri = XmlValueConverter.parseLong(e.getValue()) & 0xffffffffl;
                    break;
                default:
                    isFound = false;
                    break;
            }
            if (!isFound)
            {
                switch (ATTR_NAMES.indexOf(qualifiedName(e)))
                {
                    case 0:
                        type = e.getValue();
                        break;
                    case 1:
                        pri = XmlValueConverter.parseLong(e.getValue()) & 0xffffffffl;
                        break;
                }
            }
        }
        e.moveToElement();
    }

    public CategoryElementData2(XmlReader e)
    {
        parseFrom(e);
    }

    public CategoryElementData2()
    {
        initDefaults();
    }

    /**
     * Nothing is set here, so type starts as null and pri as 0 unless attributes supply them.
     */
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

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Both attributes are written on every call, and uintToString writes pri as an unsigned
        // decimal.
        writer.writeUriAttribute("type", type);
        writer.writeUriAttribute("pri", XmlValueConverter.uintToString(pri));
        writer.writeEndElement();
    }

    public final String getType()
    {
        return type;
    }

    public static abstract class CategoryAppendDelegate extends DelegateBase
    {
    }

    public static abstract class CategoryAddDelegate extends DelegateBase
    {
    }
}
