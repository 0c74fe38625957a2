/*
 * Carries a language tag and a text value, read from the "lang" and "val" attributes of an element
 * and written back out; child elements are skipped. Reading handles the attributes first, then
 * steps over any content to the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LocalizedTextElementData extends com.aspose.slides.internal.odf.ElementBase3
{
    private String lang;
    private String val;

    @Override
    protected void parseElement(XmlReader e)
    {
        String ln = e.getLocalName();
        parseAttributes(e);
        if (e.isEmptyElement())
            return;
        // readed tells the loop that skip() has already advanced, so the current node is tested
        // before any further read().
        boolean readed = false;
        // node type 1 is a start element, 15 an end element; reads up to this element's end tag
        while ((readed && !e.isEof() || e.read())
            && (e.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(e.getLocalName(), ln)))
        {
            readed = false;
            if (e.getNodeType() == XmlReader.ELEMENT)
            {
                // No child names are recognised, so each child element is skipped with everything
                // inside it.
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

    private static final AttributeNameTable ATTR_NAMES = new AttributeNameTable("lang", "val");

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
                    lang = e.getValue();
                    break;
                case 1:
                    val = e.getValue();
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
                        lang = e.getValue();
                        break;
                    case 1:
                        val = e.getValue();
                        break;
                }
            }
        }
        e.moveToElement();
    }

    public LocalizedTextElementData(XmlReader e)
    {
        parseFrom(e);
    }

    public LocalizedTextElementData()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // lang defaults to the empty string, which writeElement treats as absent; val gets no
        // default here.
        lang = "";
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
        // An empty lang is left out of the output, so reading it back leaves lang at its ""
        // default; val is written on every call.
        if (!"".equals(lang))
        {
            writer.writeUriAttribute("lang", lang);
        }
        writer.writeUriAttribute("val", val);
        writer.writeEndElement();
    }

    public static abstract class LocalizedTextSetDelegate extends DelegateBase
    {
    }

    public static abstract class LocalizedTextAddDelegate extends DelegateBase
    {
    }
}
