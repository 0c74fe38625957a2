/*
 * Represents a list of watched cells. Parsing collects each child named "cellWatch" as a CellRef
 * and skips any other child with its subtree, stopping at this element's own end tag. No
 * attributes are read: readAttributes is empty, so the reader stays on the start tag for the
 * empty-element check. Writing emits the start tag, each CellRef as "cellWatch" under the "ssml"
 * prefix in parse order, and then the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CellWatches extends com.aspose.slides.internal.odf.ElementBase3 {
    /**
     * Created in reset and filled by parseElement in document order.
     */
    private List<com.aspose.slides.internal.odf.CellRef> cellWatches;
    private com.aspose.slides.internal.odf.CellRef.CellWatchAddHandler addDelegate;
    private com.aspose.slides.internal.odf.CellRef.CellWatchAppendHandler appendDelegate;
    /**
     * Holds element names only; index 0, "cellWatch", is the single recognised child.
     */
    private final static com.aspose.slides.internal.xmlnames.AttributeNameTable
            elementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "cellWatch");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean bypassDepthCheck = false;
        // After reader.skip() the reader already sits on the next node, so the loop tests it
        // without reading again; the isEof guard ends the loop at end of input.
        while ((bypassDepthCheck && !reader.isEof()) ||
                reader.read()) {
            bypassDepthCheck = false;
            // node type 15: end element
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                    com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(),
                            elementName)) {
                break;
            }

            // node type 1: element
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (elementNames.lookup(reader.getLocalName())) {
                    case 0: {
                        // Each CellRef is built straight from the reader at the child's start tag
                        // and appended to the list.
                        com.aspose.slides.internal.odf.CellRef cellWatch =
                                new com.aspose.slides.internal.odf.CellRef(reader);
                        cellWatches.addItem(cellWatch);
                        break;
                    }
                    default:
                        reader.skip();
                        bypassDepthCheck = true;
                        break;
                }

            }
        }
    }

    /**
     * Has no body, so any attributes on the element are ignored and the reader is not moved.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    public CellWatches(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public CellWatches() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // A new list on each reset discards earlier entries.
        cellWatches = new List<com.aspose.slides.internal.odf.CellRef>();
    }

    @Override
    protected void initDelegates() {
        // Each handler overrides only getDelegateId, returning a fixed identifier string.
        addDelegate = new com.aspose.slides.internal.odf.CellRef.CellWatchAddHandler() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellWatchesElementData.AddCellWatchInternal()";
            }
        };
        appendDelegate = new com.aspose.slides.internal.odf.CellRef.CellWatchAppendHandler() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellWatchesElementData.AppendCellWatchInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellWatchElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer,
                             String name) {
        writer.writeStartElement(prefix, name, null);
        Iterator<com.aspose.slides.internal.odf.CellRef> iterator = cellWatches.iterator();
        try {
            while (iterator.hasNext()) {
                // Uses the fixed prefix "ssml" and the name "cellWatch", which parseElement
                // expects on re-read.
                iterator.next().writeElement("ssml", writer, "cellWatch");
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    public abstract static class CellWatchesAddHandler extends com.aspose.slides.ms.System.DelegateBase {
    }

    public abstract static class CellWatchesAppendHandler extends com.aspose.slides.ms.System.DelegateBase {
        /**
         * Delegate type whose apply receives a CellWatches instance.
         */
        public abstract void apply(com.aspose.slides.internal.odf.CellWatches value);
    }
}
