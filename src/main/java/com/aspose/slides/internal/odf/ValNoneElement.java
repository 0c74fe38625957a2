/*
 * Wraps one enumerated "val" attribute whose values NoneEnum decodes and encodes, with the code
 * for "none" as the default. Reading parses the attribute and skips child elements up to the end
 * tag; writing emits val only when it differs from that default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValNoneElement extends com.aspose.slides.internal.odf.ElementBase3
{
    private int val;

    @Override
    protected void parseElement(XmlReader e)
    {
        String ln = e.getLocalName();
        parseAttributes(e);
        if (e.isEmptyElement())
            return;
        // readed is set once skip() has moved to the next node, so the loop checks that node
        // instead of reading past it.
        boolean readed = false;
        // node type 1 is a start element, 15 an end element; reads up to this element's end tag
        while ((readed && !e.isEof() || e.read())
            && (e.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(e.getLocalName(), ln)))
        {
            readed = false;
            if (e.getNodeType() == XmlReader.ELEMENT)
            {
                // The table lists only "val", which is an attribute name, so every child element
                // lands in default and is skipped.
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

    private static final AttributeNameTable ATTR_NAMES = new AttributeNameTable("val");

    private void parseAttributes(XmlReader e)
    {
        while (e.moveToNextAttribute())
        {
            if ("xmlns".equals(e.getPrefix()))
                continue;
            boolean isFound = true;
            switch (ATTR_NAMES.indexOf(e.getName()))
            {
                case 0:
                    val = NoneEnum.parse(e.getValue());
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
                        val = NoneEnum.parse(e.getValue());
                        break;
                }
            }
        }
        e.moveToElement();
    }

    public ValNoneElement(XmlReader e)
    {
        parseFrom(e);
    }

    public ValNoneElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // reset puts val at DEFAULT_VAL, so a missing attribute reads as the "none" code.
        val = DEFAULT_VAL;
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
        // The default is left out of the output; reading the element back restores the same value
        // through reset.
        if (val != DEFAULT_VAL)
            writer.writeUriAttribute("val", NoneEnum.format(val));
        writer.writeEndElement();
    }

    /**
     * Computed once at class load by parsing "none", so it matches whatever code NoneEnum gives
     * that text.
     */
    public static final int DEFAULT_VAL = NoneEnum.parse("none");

    public final int getVal()
    {
        return val;
    }

    public static abstract class SetValDelegate extends DelegateBase
    {
    }

    public static abstract class AddValDelegate extends DelegateBase
    {
    }
}
