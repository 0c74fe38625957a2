/*
 * Reads and writes a diagram drawing element whose only recognised child is a shape tree.
 * parseElement walks the children of the start element, hands an spTree child to a
 * GroupShapeElement that parses itself from the same reader, and skips every other child; no
 * attributes are read. writeElement emits the root with the fixed dsp prefix and declares the
 * shared Office Open XML prefixes that the writer does not already know. It then passes the shape
 * tree to GroupShapeElement to write. createChildren supplies an empty group as the default tree.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DiagramDrawingParser extends ElementBase3 {
    /**
     * Holds the default or parsed shape tree. Each spTree match assigns a new element, so a later
     * spTree child replaces an earlier one.
     */
    private GroupShapeElement shapeTree;
    @Override
    protected void parseElement(XmlReader xmlReader) {
        String startName = xmlReader.getLocalName();
        readAttributes(xmlReader );
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Set after skip(), which already leaves the reader on the node after the skipped element.
        // The next loop test then looks at that node instead of calling read(), which would step
        // over it. The isEof check ends the loop if the skip reached the end of input.
        boolean ignoreNext = false;
        // Read child nodes until the matching end element (node type 15)
        while ((ignoreNext && !xmlReader.isEof()) || xmlReader.read()) {
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getLocalName(), startName)) {
                break;
            }
            ignoreNext = false;
            switch (xmlReader.getNodeType()) {
                case XmlReader.ELEMENT:
                    switch (elementNames.indexOf(xmlReader.getLocalName())) {
                        case 0:
                            // Index 0 in elementNames is spTree; the child parser consumes that
                            // subtree from the current reader position.
                            shapeTree = new GroupShapeElement(xmlReader);
                            break;
                        default:
                            xmlReader.skip();
                            ignoreNext = true;
                            break;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
    }

    public DiagramDrawingParser(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    public DiagramDrawingParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
        shapeTree = new GroupShapeElement();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        // The root always uses the dsp prefix and the diagram drawing namespace, whatever prefix
        // the caller passes; only localName comes from the arguments.
        writer.writeStartElement("dsp", localName, "http://schemas.microsoft.com/office/drawing/2008/diagram");
        // Each namespace below is declared only when lookupPrefix finds no prefix already in scope
        // for it. This keeps nested output from repeating a declaration that an enclosing element
        // already made.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
            writer.writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math") == null) {
            writer.writeAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");
        }
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null) {
            writer.writeAttribute("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        }
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null) {
            writer.writeAttribute("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
        }
        if (writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main") == null) {
            writer.writeAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");
        }
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/markup-compatibility/2006") == null) {
            writer.writeAttribute("xmlns", "mc", null, "http://schemas.openxmlformats.org/markup-compatibility/2006");
        }
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/presentationml/2006/main") == null) {
            writer.writeAttribute("xmlns", "p", null, "http://schemas.openxmlformats.org/presentationml/2006/main");
        }
        // The shape tree is written as dsp:spTree inside the root, before the root is closed.
        shapeTree.writeElement("dsp", writer, "spTree");
        writer.writeEndElement();
    }

    public final ContainerElement2 getShapeTree() {
        return shapeTree;
    }

    /**
     * Name lookup table for child elements: spTree matches case 0, and any other name falls to the
     * default branch and is skipped.
     */
    private static final AttributeNameTable elementNames = new AttributeNameTable("spTree");
}
