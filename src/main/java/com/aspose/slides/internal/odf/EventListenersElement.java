package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * office:event-listeners. Holds script:event-listener and presentation:event-listener children in
 * document order; both share the local name event-listener and are told apart by namespace.
 */
public class EventListenersElement extends ElementBase3
{
    /**
     * Adds an event-listeners child to its owner.
     */
    public static abstract class AddEventListenersDelegate extends DelegateBase
    {
    }

    /**
     * Replaces the event-listeners child of its owner.
     */
    public static abstract class SetEventListenersDelegate extends DelegateBase
    {
    }

    private static final String SCRIPT_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:script:1.0";
    private static final String PRESENTATION_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0";

    /**
     * Index 0 is the local name of both child kinds; 1 and 2 are the names the children are kept
     * under.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable("event-listener", "script:event-listener", "presentation:event-listener");

    private List<NamedValue> listeners;

    public EventListenersElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public EventListenersElement()
    {
        initDefaults();
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        // The element has no attributes of its own.
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean skipped = false;
        // after skip() the reader already stands on the next node; stop at this element's end tag
        while ((skipped && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equals(reader.getLocalName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                if (childNames.indexOf(reader.getLocalName()) == 0)
                {
                    String namespaceUri = reader.getNamespaceURI();
                    if (SCRIPT_NAMESPACE.equals(namespaceUri))
                    {
                        listeners.addItem(new NamedValue("script:event-listener", new ScriptEventListenerElement(reader)));
                        continue;
                    }
                    if (PRESENTATION_NAMESPACE.equals(namespaceUri))
                    {
                        listeners.addItem(new NamedValue("presentation:event-listener", new EventListenerElement(reader)));
                        continue;
                    }
                }
                // Other children are dropped with their whole subtree.
                reader.skip();
                skipped = true;
            }
        }
    }

    @Override
    protected void reset()
    {
        listeners = new List<NamedValue>();
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    /**
     * Children are written back in stored order, each with the prefix of its namespace.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        for (NamedValue listener : listeners)
        {
            switch (childNames.indexOf(listener.getName()))
            {
                case 1:
                    listener.getElement().writeElement("script", writer, "event-listener");
                    break;
                case 2:
                    listener.getElement().writeElement("presentation", writer, "event-listener");
                    break;
                default:
                    break;
            }
        }
        writer.writeEndElement();
    }
}
