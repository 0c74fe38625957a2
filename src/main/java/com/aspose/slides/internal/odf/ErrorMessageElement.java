/*
 * Reads and writes an element that carries a title, a display flag, a message type and a list of
 * text paragraphs. parseElement first reads the three attributes, then collects each p child as a
 * ParagraphElement and skips other children. writeElement emits an attribute only when it differs
 * from its default: the title when non-null, display when true, the message type when it is not
 * the stop type. The paragraphs follow under the text prefix. A single name table serves both the
 * child element (index 0) and the attributes (indexes 1 to 3).
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ErrorMessageElement extends ElementBase3 {
    /**
     * Null unless a title attribute was read; a null title writes no attribute.
     */
    private String title;
    private boolean display;
    /**
     * Holds the int code returned by MessageTypes.parse; reset sets it to stopType.
     */
    private int messageType;
    private List<ParagraphElement> paragraphs;

    @Override
    protected void parseElement(XmlReader xmlReader) {
        // Kept so the loop can match this element's own end tag.
        String elementName = xmlReader.getName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // True after skip(), which already advanced the reader; the loop then tests the current
        // node without another read().
        boolean processed = false;

        // Walk the child nodes until the closing tag of this element (node type 15).
        while ((processed && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getName(), elementName))) {
            processed = false;

            if (xmlReader.getNodeType() == XmlReader.ELEMENT) {
                // Only index 0 (p) is a child name; a child whose name matches an attribute entry
                // at 1 to 3 also falls to default and is skipped.
                switch (ErrorMessageElement.elementNames.indexOf(xmlReader.getName())) {
                    case 0: {
                        // The paragraph is parsed from the reader at its start tag, and the next
                        // pass reads on.
                        ParagraphElement element = new ParagraphElement(xmlReader);
                        paragraphs.addItem(element);
                        break;
                    }
                    default:
                        xmlReader.skip();
                        processed = true;
                }
            }
        }
    }

    private void parseAttributes(XmlReader xmlReader) {
        // Visits each attribute in turn; the moveToElement call after the loop returns the reader
        // to the element for the empty check and the child loop.
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations named exactly xmlns are ignored.
            if ("xmlns".equals(xmlReader.getName())) {
                continue;
            }

            boolean processed = true;

            // The first lookup uses the local name; the qualifiedName(xmlReader) lookup below runs
            // only if this one finds nothing. Case 0 (p) is not an attribute, so it falls to
            // default.
            switch (ErrorMessageElement.elementNames.indexOf(xmlReader.getLocalName())) {
                case 1:
                    title = xmlReader.getValue();
                    break;
                case 2:
                    // Parsed as an XML boolean value.
                    display = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;
                case 3:
                    // The message-type text is mapped to its int code by MessageTypes.parse.
                    messageType = MessageTypes.parse(xmlReader.getValue());
                    break;
                default:
                    processed = false;
            }

            // Fallback match on the qualified name, with the same assignments as above; a name
            // unmatched here too is ignored.
            if (!processed) {
                switch (ErrorMessageElement.elementNames.indexOf(qualifiedName(xmlReader))) {
                    case 1:
                        title = xmlReader.getValue();
                        break;
                    case 2:
                        display = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
                        break;
                    case 3:
                        messageType = MessageTypes.parse(xmlReader.getValue());
                        break;
                    default:
                }
            }
        }

        // Returns the reader from the last attribute to the element node before parseElement
        // checks isEmptyElement.
        xmlReader.moveToElement();
    }

    public ErrorMessageElement(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }
    public ErrorMessageElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // These defaults are the values writeElement omits: display false and the stop type
        // produce no attribute.
        display = false;
        messageType = ErrorMessageElement.stopType;
        paragraphs = new List<>();
    }

    @Override
    protected void initDelegates() {
        addParagraphDelegate = new ParagraphElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ErrorMessageElementData.AddPInternal()";
            }

        };
        appendParagraphDelegate = new ParagraphElement.ParagraphAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ErrorMessageElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
            }

        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String elementPrefix, UriMappingWriter xmlWriter, String elementName) {
        xmlWriter.writeStartElement(elementPrefix, elementName, null);
        // Example: a title of Invalid is written as table:title="Invalid"; a null title writes
        // nothing.
        if ((title) != null) {
            xmlWriter.writeUriAttribute("table:title", title);
        }
        // Written only when true, the non-default value.
        if ((display)) {
            xmlWriter.writeUriAttribute("table:display", (display ? "true" : "false"));

        }
        // Example: a value parsed from stop equals stopType and is omitted; any other code is
        // turned back into text by MessageTypes.format.
        if ((messageType) != ErrorMessageElement.stopType) {
            xmlWriter.writeUriAttribute("table:message-type", MessageTypes.format(messageType));
        }
        // Paragraphs are written as text:p in stored order, and the iterator is disposed in
        // finally when it is IDisposable.
        Iterator iterator = paragraphs.iterator();
        try {
            while (iterator.hasNext()) {
                ((ParagraphElement) iterator.next()).writeElement("text", xmlWriter, "p");
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        xmlWriter.writeEndElement();
    }

    private ParagraphElement.AddDelegate addParagraphDelegate;
    private ParagraphElement.ParagraphAppendDelegate appendParagraphDelegate;

    /**
     * Static, so it is computed once when the class loads, before any instance's reset uses it.
     */
    public static final int stopType = MessageTypes.parse("stop");

    /**
     * Index 0 names the only child element; 1 to 3 name the attributes.
     */
    private static final AttributeNameTable elementNames = new AttributeNameTable(
        "p",
        "table:title",
        "table:display",
        "table:message-type"
    );
}
