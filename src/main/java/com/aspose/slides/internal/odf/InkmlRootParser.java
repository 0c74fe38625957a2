/*
 * Reads an ink markup root element into an ordered list of named child objects and writes that
 * list back out. parseElement takes the documentID attribute through readRootAttributes, then
 * walks the children; for each recognized name it builds one typed child object and appends it to
 * elements under that name, and it skips unrecognized elements whole. One name table drives
 * parsing, writing and createElement, so indices 0 to 6 pair each name with the same child type
 * everywhere. writeElement replays elements in list order, which keeps the input's child order.
 * elementFactory lets outside code add empty children by name through createElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class InkmlRootParser extends ElementBase3 {
    private String documentId;
    /**
     * Children in the order they were read or added; each entry's name selects the cast in
     * writeElement, so its value must be the type that name maps to.
     */
    private List<NamedValue> elements;
    private NamedValue.Factory elementFactory;

    /**
     * Indices 0 to 6 are child element names shared by parsing, writing and createElement; index 7
     * is only looked for among attributes.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementNames = new com.aspose.slides
            .internal.xmlnames.AttributeNameTable("definitions", "context", "trace", "traceGroup", "traceView",
            "annotation", "annotationXML", "documentID");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Remembered so the loop stops at this element's own end tag and not at a child's.
        String rootName = reader.getName();
        // readRootAttributes ends by returning the reader to the element, so the empty check below
        // inspects the element itself.
        readRootAttributes(reader);
        // A self-closing root has no children, and reading on would consume nodes that belong to
        // the parent.
        if (reader.isEmptyElement()) {
            return;
        }
        int skipped = 0;
        // After a skipped element the reader already stands on the next node, so read() is not called again.
        while ((skipped != 0 && !reader.isEof()) || reader.read()) {
            skipped = 0;
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), rootName)) {
                break;
            }
            // Text, whitespace and other non-element nodes are passed over.
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Example: a child named traceGroup gives index 3, so a TraceGroup is parsed and
                // stored as (traceGroup, value); a child element named documentID gives 7, which
                // no case takes, so it is skipped.
                switch (elementNames.indexOf(reader.getName())) {
                    case 0: {
                        InkDefinitionsElement definitions;
                        definitions = new InkDefinitionsElement(reader);
                        elements.addItem(new NamedValue("definitions", definitions));
                        break;
                    }
                    case 1: {
                        InkContextElement context;
                        context = new InkContextElement(reader);
                        elements.addItem(new NamedValue("context", context));
                        break;
                    }
                    case 2: {
                        TraceElement trace;
                        trace = new TraceElement(reader);
                        elements.addItem(new NamedValue("trace", trace));
                        break;
                    }
                    case 3: {
                        TraceGroup traceGroup;
                        traceGroup = new TraceGroup(reader);
                        elements.addItem(new NamedValue("traceGroup", traceGroup));
                        break;
                    }
                    case 4: {
                        TraceView traceView;
                        traceView = new TraceView(reader);
                        elements.addItem(new NamedValue("traceView", traceView));
                        break;
                    }
                    case 5: {
                        AnnotationElement2 annotation;
                        annotation = new AnnotationElement2(reader);
                        elements.addItem(new NamedValue("annotation", annotation));
                        break;
                    }
                    case 6: {
                        AnnotationXmlElement annotationXml;
                        annotationXml = new AnnotationXmlElement(reader);
                        elements.addItem(new NamedValue("annotationXML", annotationXml));
                        break;
                    }
                    default: {
                        // skip moves past the whole subtree, so an unknown child with nested
                        // content is dropped as one unit.
                        reader.skip();
                        skipped = 1;
                        break;
                    }
                }
            }
        }
    }

    private void readRootAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        boolean isProcessed;
        // Each attribute is tried first by local name and then, if that finds nothing, by
        // qualifiedName(reader).
        while (reader.moveToNextAttribute()) {
            // A plain xmlns declaration carries no data for this element.
            if ("xmlns".equals(reader.getName())) {
                continue;
            }
            isProcessed = true;
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 7: {
                    documentId = reader.getValue();
                    break;
                }
                default: {
                    isProcessed = false;
                    break;
                }
            }
            if (!isProcessed) {
                switch (elementNames.indexOf(qualifiedName(reader))) {
                    case 7: {
                        documentId = reader.getValue();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
        // Moves back from the last attribute to the element node; parseElement relies on this for
        // isEmptyElement and the reads that follow.
        reader.moveToElement();
    }

    public InkmlRootParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public InkmlRootParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // elements is assigned only here, so reset must have run before parseElement, addElement
        // or createElement use the list.
        elements = new List<NamedValue>();
    }

    @Override
    protected void initDelegates() {
        // create forwards to createElement, so a child made through this factory is also appended
        // to elements; getDelegateId only returns a fixed identifier.
        elementFactory = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.InkElementData.AddinkInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                NamedValue result = createElement(name);
                return result;
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String
            localName) {
        // The prefix argument is ignored: the element and each child are always written with the
        // inkml prefix and the fixed ink namespace.
        writer.writeStartElement("inkml", localName, "http://www.w3.org/2003/InkML");
        if (documentId != null) {
            writer.writeUriAttribute("documentID", documentId);
        }
        {
            Iterator iterator = elements.iterator();
            try {
                while (iterator.hasNext()) {
                    NamedValue namedValue = (NamedValue) iterator.next();
                    // An entry whose name is not one of indices 0 to 6 writes nothing, and a value
                    // of the wrong type for its name fails the cast.
                    switch (elementNames.indexOf(namedValue.getName())) {
                        case 0: {
                            ((InkDefinitionsElement) namedValue.getValue()).writeElement("inkml", writer,
                                            namedValue.getName());
                            break;
                        }
                        case 1: {
                            ((InkContextElement) namedValue.getValue()).writeElement("inkml", writer,
                                            namedValue.getName());
                            break;
                        }
                        case 2: {
                            ((TraceElement) namedValue.getValue()).writeElement("inkml", writer, namedValue.getName());
                            break;
                        }
                        case 3: {
                            ((TraceGroup) namedValue.getValue()).writeElement("inkml", writer, namedValue.getName());
                            break;
                        }
                        case 4: {
                            ((TraceView) namedValue.getValue()).writeElement("inkml", writer, namedValue.getName());
                            break;
                        }
                        case 5: {
                            ((AnnotationElement2) namedValue.getValue()).writeElement("inkml", writer,
                                            namedValue.getName());
                            break;
                        }
                        case 6: {
                            ((AnnotationXmlElement) namedValue.getValue()).writeElement("inkml", writer,
                                            namedValue.getName());
                            break;
                        }
                    }
                }
            } finally {
                // Runs even when a child's write throws; the iterator is disposed only if it
                // implements IDisposable.
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(iterator,
                        IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        writer.writeEndElement();
    }

    private NamedValue createElement(String name) {
        NamedValue value;
        // Unlike parsing, an unknown name here is an error rather than something to skip.
        switch (elementNames.indexOf(name)) {
            case 0: {
                value = new NamedValue("definitions", new InkDefinitionsElement());
                break;
            }
            case 1: {
                value = new NamedValue("context", new InkContextElement());
                break;
            }
            case 2: {
                value = new NamedValue("trace", new TraceElement());
                break;
            }
            case 3: {
                value = new NamedValue("traceGroup", new TraceGroup());
                break;
            }
            case 4: {
                value = new NamedValue("traceView", new TraceView());
                break;
            }
            case 5: {
                value = new NamedValue("annotation", new AnnotationElement2());
                break;
            }
            case 6: {
                value = new NamedValue("annotationXML", new AnnotationXmlElement());
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ",
                        name));
            }
        }
        // The new empty child is appended and returned, so the caller fills it in place.
        elements.addItem(value);
        return value;
    }

    /**
     * No check is made on the name or value type; writeElement depends on them matching.
     */
    public final void addElement(NamedValue namedValue) {
        elements.addItem(namedValue);
    }

    public final NamedValue[] getElements() {
        NamedValue[] array = new NamedValue[0];
        return elements.toArray(array);
    }
}
