/*
 * Reads and writes a table element that holds two ordered child lists: highlighted-range children
 * and operation children. parseElement reads the attributes, of which none are recognised, then
 * walks the children. For each child whose name matches, it builds a HighlightedRangeElement or a
 * TableReference2 from the reader; it skips any other child. writeElement emits the start tag,
 * every highlighted range, then every operation, each under the table prefix, so on output all
 * highlighted ranges come before all operations whatever their order in the source. The two lists
 * start null and only reset creates them, so parsing and writing depend on reset having run first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DetectiveElement extends ElementBase3 {
    private List<HighlightedRangeElement> highlightedRanges;
    /**
     * Kept apart from highlightedRanges, so how operations were interleaved with highlighted
     * ranges in the source is not kept on write.
     */
    private List<TableReference2> operations;

    @Override
    protected void parseElement(XmlReader xmlReader) {
        // Captured before the reader moves, so the loop can recognise this element's own matching
        // end tag.
        String elementName = xmlReader.getName();
        // Attributes are read before the empty check because an empty element still carries
        // attributes; here parseAttributes reads none.
        parseAttributes(xmlReader);
        // A self-closing element has no children and no end tag, so the loop must not run for it.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Set after skip(), which already leaves the reader on the following node; the loop then
        // tests that node instead of calling read(), which would step over it.
        boolean processed = false;

        // Walk the child nodes until the closing tag of this element (node type 15).
        while ((processed && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getName(), elementName))) {
            // Cleared on each pass so the next pass calls read() unless this one skips. Example:
            // an unknown child is skipped, leaving the reader on its next sibling; processed is
            // true and EOF is false, so that sibling is tested directly.
            processed = false;

            if (xmlReader.getNodeType() == XmlReader.ELEMENT) {
                // Index 0 is highlighted-range and 1 is operation; any other result goes to
                // default.
                switch (DetectiveElement.elementNames.indexOf(xmlReader.getName())) {
                    case 0: {
                        // The child is built from the reader while it sits on the child's start
                        // tag; processed stays false, so the next pass calls read() to move on.
                        HighlightedRangeElement element = new HighlightedRangeElement(xmlReader);
                        highlightedRanges.addItem(element);
                        break;
                    }
                    case 1: {
                        TableReference2 element = new TableReference2(xmlReader);
                        operations.addItem(element);
                        break;
                    }
                    default:
                        // Unknown children and their subtrees are passed over rather than
                        // rejected.
                        xmlReader.skip();
                        processed = true;
                }
            }
        }
    }

    /**
     * Recognises no attributes, so the reader's attributes are left unread.
     */
    private void parseAttributes(XmlReader xmlReader) {
    }

    /**
     * Builds the instance by parsing the element the reader is positioned on.
     */
    public DetectiveElement(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }
    /**
     * Builds an empty instance through initDefaults instead of parsing.
     */
    public DetectiveElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // With both lists empty, writeElement emits only the start and end tags.
        highlightedRanges = new List<>();
        operations = new List<>();
    }

    @Override
    protected void initDelegates() {
        // Each delegate overrides only getDelegateId, which returns a fixed identifier string.
        addHighlightedRangeDelegate = new HighlightedRangeElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData.AddHighlightedRangeInternal()";
            }

        };
        appendHighlightedRangeDelegate = new HighlightedRangeElement.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData.AppendHighlightedRangeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_HighlightedRangeElementData)";
            }

        };
        addOperationDelegate = new TableReference2.TableNameLoader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData.AddOperationInternal()";
            }

        };
        appendOperationDelegate = new TableReference2.TableNameBuilder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData.AppendOperationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_OperationElementData)";
            }

        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String elementPrefix, UriMappingWriter xmlWriter, String elementName) {
        xmlWriter.writeStartElement(elementPrefix, elementName, null);
        // The iterator is disposed in finally when it implements IDisposable, so it is released
        // even if a child's writeElement throws.
        Iterator iterator = highlightedRanges.iterator();
        try {
            while (iterator.hasNext()) {
                ((HighlightedRangeElement) iterator.next()).writeElement("table", xmlWriter, "highlighted-range");
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Operations are written only after every highlighted range.
        Iterator operationIterator = operations.iterator();
        try {
            while (operationIterator.hasNext()) {
                ((TableReference2) operationIterator.next()).writeElement("table", xmlWriter, "operation");
            }
        } finally {
            if (TypeCasts.isInstanceOf(operationIterator, IDisposable.class)) {
                ((IDisposable) operationIterator).dispose();
            }
        }

        xmlWriter.writeEndElement();
    }

    /**
     * Empty abstract delegate bases nested in this class; the delegate fields below use nested
     * types of HighlightedRangeElement and TableReference2 instead.
     */
    abstract public static class AppendDelegate extends com.aspose.slides.ms.System.DelegateBase {
    }

    abstract public static class AddDelegate extends com.aspose.slides.ms.System.DelegateBase {
    }

    private HighlightedRangeElement.AddDelegate addHighlightedRangeDelegate;
    private HighlightedRangeElement.AppendDelegate appendHighlightedRangeDelegate;
    private TableReference2.TableNameLoader addOperationDelegate;
    private TableReference2.TableNameBuilder appendOperationDelegate;

    /**
     * Child element names; each position is the case number used in parseElement.
     */
    private static final AttributeNameTable elementNames = new AttributeNameTable(
        "highlighted-range",
        "operation"
    );
}
