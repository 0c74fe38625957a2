/*
 * Keeps the mixed content of an element as an ordered list of named entries, plus an optional
 * text:name attribute. Each entry is either a nested EventListenersElement under the name
 * event-listeners or a text run under _TEXT. parseElement appends entries as the reader meets
 * them, createChild appends empty ones through the factory built in initDelegates, and
 * writeElement replays the list in order. One name table serves element names, the attribute name
 * and entry names, so its indices must stay aligned with every switch in the class.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class EventListenersElement2 extends ElementBase3 {
    private String name;

    // Child elements and text runs in document order
    private List<NamedValue> listeners;

    /**
     * Set in initDelegates; its create method routes to createChild.
     */
    private NamedValue.Factory factory;

    /**
     * Index 0 names child elements and their entries, 1 is the attribute, and 2 tags text entries;
     * the attribute switches accept only index 1.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("event-listeners", "text:name", "_TEXT");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();

        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        int handled = 0;

        // A skipped child leaves the reader on the next node, which is then handled without reading again.
        // Node types: 1 element, 3 text, 13 and 14 whitespace, 15 end element.
        while ((handled != 0 && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                    com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
                break;
            }
            handled = 0;


            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch(attributeNames.lookup(reader.getLocalName())) {

                    case 0:
                        // The child is built straight from the reader; continue leaves handled at
                        // 0, so the next node is read normally.
                        EventListenersElement listenersElement = new EventListenersElement(reader);
                        listeners.addItem(new NamedValue("event-listeners", listenersElement));
                        continue;
                    default:
                        reader.skip();
                        handled = 1;
                        continue;
                }
            }


            if (reader.getNodeType() == XmlReader.TEXT ||
                    reader.getNodeType() == XmlReader.WHITESPACE ||
                    reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE) {
                String value = reader.getValue();
                // Each run becomes its own entry and is not merged, so text between two children
                // keeps its position in the list.
                listeners.addItem(new NamedValue("_TEXT", value));
            }
        }
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        int status;

        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName())) {
                continue;
            }

            status = 1;
            // Only index 1 counts as an attribute; a name matching event-listeners or _TEXT falls
            // to default and is then tried by qualified name, where it is again ignored.
            switch(attributeNames.lookup(reader.getLocalName())) {
                case 1:
                    name = reader.getValue();
                    break;
                default:
                    status = 0;
                    break;
            }

            // Not found by local name: try the qualified name
            if (status == 0) {
                switch (attributeNames.lookup(qualifiedName(reader))) {
                    case 1:
                        name = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public EventListenersElement2(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public EventListenersElement2() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Starts the entry list empty; the appends in parseElement and createChild depend on it
        // existing.
        listeners = new List<>();
    }

    @Override
    protected void initDelegates() {
        factory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                // A fixed identifier string returned as is; nothing in this class reads it.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ExecuteMacroElementData.AddMixedContentElementInternal(System.String)";
            }

            @Override
            public NamedValue create(String elementName) {
                // Any name other than event-listeners or _TEXT makes createChild throw.
                return EventListenersElement2.this.createChild(elementName);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        if (this.name != null) {
            writer.writeUriAttribute("text:name", name);
        }

        Iterator<NamedValue> iterator = listeners.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue namedValue = iterator.next();
                // Entries are written in list order; an entry whose name matches neither case
                // writes nothing.
                switch (attributeNames.lookup(namedValue.getName())) {

                    case 0:
                        ((EventListenersElement) namedValue.getValue()).writeElement("office", writer, namedValue.getName());
                        break;
                    case 2:
                        writer.writeString((String) namedValue.getValue());
                        break;
                }
            }
        } finally {
            // The iterator is disposed only if it implements IDisposable, and in finally, so this
            // happens even when a write throws.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    // Creates an empty child for the given element name and appends it
    private NamedValue createChild(String elementName) {
        NamedValue namedValue;
        // For example, "event-listeners" appends an entry holding a new empty
        // EventListenersElement, while "text:name" maps to index 1, which has no case here, so it
        // throws "Wrong element: text:name".
        switch (attributeNames.lookup(elementName)) {
            case 0:
                namedValue = new NamedValue("event-listeners", new EventListenersElement());
                break;
            case 2:
                namedValue = new NamedValue("_TEXT", com.aspose.slides.ms.System.StringHelper.EMPTY);
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", elementName));
        }
        // The new entry is both appended and returned, so the caller gets the same entry that
        // writeElement will later output.
        listeners.addItem(namedValue);
        return namedValue;
    }
}
