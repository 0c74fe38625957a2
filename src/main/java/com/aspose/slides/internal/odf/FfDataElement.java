package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * The form field data of a complex field (w:ffData). Its children (name, label, tab index,
 * macros, help and status text, and the check box, drop-down or text input settings) are kept in
 * document order as their raw XML and written back unchanged.
 */
public class FfDataElement extends XmlElementData
{
    private List<NamedValue> children;

    public FfDataElement(XmlReader reader)
    {
        load(reader);
    }

    public FfDataElement()
    {
        init();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
        {
            return;
        }

        // A kept child is read past its end element, so the next node is examined without another
        // read; the loop ends at this element's end element (15).
        for (boolean retry = false; (retry && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), elementName)); )
        {
            retry = false;
            // 1 = element node; text and other nodes between the children are dropped.
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                String name = reader.getLocalName();
                children.addItem(new NamedValue(name, new AnyElement(reader)));
                retry = true;
            }
        }
    }

    @Override
    protected void setDefaults()
    {
        children = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void postInit()
    {
    }

    @Override
    public void writeXml(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        Iterator<NamedValue> iterator = children.iterator();
        while (iterator.hasNext())
        {
            NamedValue item = iterator.next();
            ((AnyElement) item.getValue()).writeTo(prefix, writer, item.getName());
        }
        writer.writeEndElement();
    }
}
