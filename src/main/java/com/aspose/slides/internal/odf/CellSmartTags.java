/*
 * Represents a cell's smart tags: an "r" attribute naming the cell and a list of CellSmartTagPr
 * children. Parsing reads the attribute, then builds a CellSmartTagPr for each child named
 * "cellSmartTag" and skips other children until the matching end tag. Writing emits "r"
 * unconditionally, followed by every stored child under the "ssml" prefix in parse order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CellSmartTags extends com.aspose.slides.internal.odf.ElementBase3 {
    /**
     * Set only from the "r" attribute, otherwise left null; writeElement passes it to the writer
     * either way.
     */
    private String cellRef;
    /**
     * Created in reset, which must have run before parseElement adds to it.
     */
    private List<com.aspose.slides.internal.odf.CellSmartTagPr> smartTags;
    private com.aspose.slides.internal.odf.CellSmartTagPr.CellSmartTagPrAddHandler
            addSmartTagDelegate;
    private com.aspose.slides.internal.odf.CellSmartTagPr.CellSmartTagPrAppendHandler
            appendSmartTagDelegate;
    /**
     * Index 0 is the child element name used in parseElement; index 1 is the "r" attribute used in
     * readAttributes.
     */
    private final static com.aspose.slides.internal.xmlnames.AttributeNameTable
            attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("cellSmartTag",
            "r");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // Lets the loop examine the node that reader.skip() landed on without another read, so a
        // sibling after a skipped child is not passed over.
        boolean bypassDepthCheck = false;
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
                switch (attributeNames.lookup(reader.getLocalName())) {
                    // Each "cellSmartTag" child becomes a CellSmartTagPr, which parses its own
                    // attributes and property children from this position.
                    case 0: {
                        com.aspose.slides.internal.odf.CellSmartTagPr smartTag =
                                new com.aspose.slides.internal.odf.CellSmartTagPr(reader);
                        smartTags.addItem(smartTag);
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

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean unmatched = false;
            // Only index 1 is an attribute here; any other name goes to the fallback lookup and is
            // ignored there too.
            switch (attributeNames.lookup(reader.getName())) {
                case 1:
                    cellRef = reader.getValue();
                    break;
                default:
                    unmatched = true;
                    break;
            }

            // retry with the attribute name as resolved by the base class
            if (unmatched) {
                switch (attributeNames.lookup(qualifiedName(reader))) {
                    case 1:
                        cellRef = reader.getValue();
                        break;
                }

            }
        }

        reader.moveToElement();
    }

    public CellSmartTags(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public CellSmartTags() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // A new list on each reset, so no tags carry over from earlier contents.
        smartTags = new List<com.aspose.slides.internal.odf.CellSmartTagPr>();
    }

    @Override
    protected void initDelegates() {
        // Each handler overrides only getDelegateId, returning a fixed identifier string.
        addSmartTagDelegate = new com.aspose.slides.internal.odf.CellSmartTagPr
                .CellSmartTagPrAddHandler() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellSmartTagsElementData.AddCellSmartTagInternal()";
            }
        };
        appendSmartTagDelegate = new com.aspose.slides.internal.odf.CellSmartTagPr
                .CellSmartTagPrAppendHandler() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellSmartTagsElementData.AppendCellSmartTagInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellSmartTagElementData)";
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
        // Written without a null check, so "r" is emitted for every element.
        writer.writeUriAttribute("r", cellRef);
        // The iterator is disposed in finally when it implements IDisposable, even if a child
        // write throws.
        Iterator<com.aspose.slides.internal.odf.CellSmartTagPr> iterator = smartTags.iterator();
        try {
            while (iterator.hasNext()) {
                // Each child goes out as "cellSmartTag", the name parseElement recognises, so the
                // output parses back into the same list.
                iterator.next().writeElement("ssml", writer, "cellSmartTag");
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    public abstract static class CellSmartTagsAddHandler extends com.aspose.slides.ms.System.DelegateBase {
    }

    public abstract static class CellSmartTagsAppendHandler extends com.aspose.slides.ms.System.DelegateBase {
    }
}
