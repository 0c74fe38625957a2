/*
 * Drives a pull-style XmlReader and turns its nodes into handler callbacks: document start and
 * end, elements with attribute collections, text, whitespace, entity references and processing
 * instructions. readDocument loops over nodes and dispatches on node type. readElement and
 * readEndElement share a prefix stack, so each prefix mapping opened on an element is ended when
 * that element ends. One NodePosition object is updated before each node and handed to the
 * handler.
 */
package com.aspose.slides.internal.xmlsax;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.svg4.FoTreeBuilder;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Walks an XmlReader and reports nodes, prefix mappings and positions to the content handler.
 * setHandler must be called before reading.
 */
public class XmlNamespaceReader {
    private XmlContentHandler handler = null;
    private XmlErrorHandler errorHandler = null;

    public final void setHandler(XmlContentHandler value) {
        handler = value;
    }

    public final void read(ByteStream stream, String encoding) {
        XmlReader reader = new XmlReader(stream);
        reader.setWhitespaceHandling(1);
        reader.setNormalization(true);

        readDocument(reader, encoding);
    }

    public final void readDocument(XmlReader reader, String encoding) {
        Stack<String> stack = new Stack<String>();
        // Reused for every node, so a handler that keeps the reference sees later values;
        // NodePosition's copy constructor takes a snapshot.
        NodePosition lastPosition = new NodePosition();
        XmlParseError parseError = new XmlParseError();

        try {
            // Adding the namespace-declaration URI to the reader's name table yields the string
            // that readElement compares attribute namespaces against.
            String xmlnsUri = reader.getNameTable().add("http://www.w3.org/2000/xmlns/");

            handler.startDocument();

            // When the handler is a FoTreeBuilder and a non-empty encoding is given, the encoding
            // goes to characters before any node is read.
            FoTreeBuilder bld = TypeCasts.tryCast(handler, FoTreeBuilder.class);
            if (bld != null && encoding != null && encoding.length() > 0) {
                bld.characters(encoding);
            }

            // The position is set before dispatch, so every callback for this node sees its line
            // and column.
            while (reader.read()) {
                lastPosition.setLine(reader.getLineNumber());
                lastPosition.setColumn(reader.getLinePosition());
                handler.setPosition(lastPosition);

                // node types: 1 element, 3 text, 6 entity, 7 processing instruction, 13 whitespace, 15 end element
                switch (reader.getNodeType()) {
                    case XmlReader.ELEMENT:
                        readElement(reader, stack, xmlnsUri);

                        break;
                    case XmlReader.TEXT: {
                        char[] chars = StringHelper.toCharArray(reader.getValue());
                        if (chars.length > 0) {
                            handler.characters(chars, 0, chars.length);
                        }

                        if (reader.getNodeType() == XmlReader.ELEMENT) {
                            readElement(reader, stack, xmlnsUri);
                        }

                        if (reader.getNodeType() == XmlReader.END_ELEMENT) {
                            readEndElement(reader, stack);
                        }

                    }
                    break;
                    case 6:
                        handler.entityReference(reader.getName());
                        break;
                    case XmlReader.PROCESSING_INSTRUCTION:
                        handler.processingInstruction(reader.getName(), reader.getValue());
                        break;
                    case XmlReader.WHITESPACE: {
                        char[] chars = StringHelper.toCharArray(reader.getValue());
                        if (chars.length > 0) {
                            handler.ignorableWhitespace(chars, 0, chars.length);
                        }
                    }
                    break;
                    case XmlReader.END_ELEMENT:
                        readEndElement(reader, stack);
                        break;
                }
            }

            handler.endDocument();
        } catch (RuntimeException e) {
            parseError.setNodeType(Int32Helper.toString(reader.getLineNumber(), CultureInfo.getInvariantCulture()));
            parseError.setName(StringHelper.EMPTY);
            parseError.setMessage(e.getMessage());
            if (errorHandler == null) {
                throw e;
            }

            errorHandler.handle(parseError);
        }
    }

    private void readElement(XmlReader reader, Stack<String> stack, String xmlnsMark) {
        // null marks where this element's prefix mappings start on the stack
        stack.push(null);

        NamespaceCollection nsCollection = new NamespaceCollection();
        while (reader.moveToNextAttribute()) {
            String namespaceUri = reader.getNamespaceURI();
            // Namespace declarations go to startPrefixMapping before startElement and are kept out
            // of the attribute collection; for xmlns:p the prefix is p, for a plain xmlns it stays
            // empty.
            if (StringHelper.equalsOrdinal(namespaceUri, xmlnsMark)) {
                String prefix = StringHelper.EMPTY;
                String rawName = reader.getPrefix();
                if ("xmlns".equals(rawName)) {
                    prefix = reader.getLocalName();
                }

                stack.push(prefix);
                handler.startPrefixMapping(prefix, reader.getValue());

                continue;
            }

            NamespaceEntry nsNode = new NamespaceEntry();
            nsNode.name = reader.getName();
            nsNode.prefix = reader.getNamespaceURI();
            nsNode.namespaceUri = reader.getLocalName();
            nsNode.value = reader.getValue();

            nsCollection.entries.addItem(nsNode.duplicate());
        }
        // Moves the reader from the last attribute back to the element, so startElement receives
        // the element's own names.
        reader.moveToElement();

        handler.startElement(reader.getNamespaceURI(), reader.getLocalName(), reader.getName(), nsCollection.compact());

        // An empty element such as <a/> yields no separate end node, so its end is reported here.
        if (reader.isEmptyElement()) {
            readEndElement(reader, stack);
        }
    }

    private void readEndElement(XmlReader reader, Stack<String> stack) {
        // endElement2 runs first, then prefixes are popped down to the element's null marker,
        // ending mappings in reverse order of declaration.
        handler.endElement2(reader.getNamespaceURI(), reader.getLocalName(), reader.getName());

        String prefix = stack.pop();
        while (prefix != null) {
            handler.endPrefixMapping(prefix);
            prefix = stack.pop();
        }
    }
}
