/*
 * Holds an ordered list of fill entries plus an optional unsigned 32-bit count. parseElement reads
 * the count attribute, then builds a FillProperties for each fill child in document order and
 * appends it to the list, skipping any other child. writeElement writes count only when it differs
 * from the marker 4294967295, then writes each stored entry as a fill element in list order. fills
 * must hold a list before parseElement appends to it, and reset is where this class creates that
 * list together with the marker.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class FillsElement extends ElementBase3 {
    /**
     * An unsigned 32-bit value kept in a long. The value 4294967295 stands for no count.
     */
    private long fillCount;
    private List<FillProperties> fills;
    private FillProperties.FillChoiceFactory fillFactory;
    private FillProperties.FillAppender fillAppender;
    /**
     * One table serves both lookups: index 0 is the fill child element and index 1 is the count
     * attribute.
     */
    private static final AttributeNameTable fillAttributeNames =
            new AttributeNameTable("fill", "count");


    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skip() the reader already stands on the next node, so read() is not called
        // again. The loop ends at this element's end tag or at end of input.
        boolean skipped = false;
        // node type 15 is an end element, 1 a start element
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), localName))) {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                int nodeName = fillAttributeNames.indexOf(reader.getLocalName());

                switch (nodeName) {
                    // FillProperties stops on the child's end tag, or on the child itself when it
                    // is empty. skipped stays false, so the next read() moves past it.
                    case 0: {
                        FillProperties fill = new FillProperties(reader);
                        fills.addItem(fill);
                        break;
                    }
                    default: {
                        // Any other child is dropped with its subtree, and the flag tells the loop
                        // condition the reader has already moved.
                        reader.skip();
                        skipped = true;
                        break;
                    }
                }
            }
        }
    }


    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            int nodeName = fillAttributeNames.indexOf(reader.getName());
            switch (nodeName) {
                case 1: {
                    // The mask keeps the low 32 bits as an unsigned value. For example, a parsed
                    // -1 becomes 4294967295 and 4294967296 becomes 0.
                    fillCount = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                    break;
                }
                default: {
                    matched = false;
                    break;
                }
            }
            if (matched) {
                continue;
            }

            // retry with the resolved attribute name
            nodeName = fillAttributeNames.indexOf(qualifiedName(reader));
            switch (nodeName) {
                case 1: {
                    fillCount = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                    break;
                }
            }
        }

        // Moves the reader back from the last attribute to the element before the caller checks
        // isEmptyElement and reads children.
        reader.moveToElement();
    }

    public FillsElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public FillsElement() {
        initDefaults();
    }

    public abstract static class FillsVisitor extends com.aspose.slides.ms.System.DelegateBase {
        public abstract void visit(FillsElement properties);
    }

    public abstract static class FillsCallback extends com.aspose.slides.ms.System.DelegateBase {
    }

    @Override
    protected void reset() {
        // Sets the no-count marker and a new empty list. Any previous entries are dropped with the
        // old list.
        fillCount = 4294967295L;
        fills = new List<FillProperties>();
    }

    @Override
    protected void initDelegates() {
        // Each anonymous delegate only reports a fixed identifier string through getDelegateId.
        fillFactory = new FillProperties.FillChoiceFactory() {
            @Override
            public String getDelegateId()

            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FillsElementData.AddFillInternal()";
            }
        };
        fillAppender = new FillProperties.FillAppender() {
            @Override
            public String getDelegateId()

            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FillsElementData.AppendFillInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FillElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // A count that was parsed as exactly 4294967295 matches the marker and is left out, the
        // same as no count.
        if ((fillCount & 4294967295L) != 4294967295L) {
            writer.writeUriAttribute("count", XmlValueConverter.uintToString(fillCount));
        }

        {
            // The finally block disposes the iterator when it implements IDisposable, even if
            // writing an entry throws.
            Iterator<FillProperties> el = fills.iterator();
            try {
                while (el.hasNext()) {
                    FillProperties item = el.next();
                    // Every entry is written with the ssml prefix under the fixed name fill.
                    item.writeElement("ssml", writer, "fill");
                }
            } finally {
                if (TypeCasts.isDisposableIterator(el, IDisposable.class)) {
                    ((IDisposable) el).dispose();
                }
            }
        }

        writer.writeEndElement();
    }
}
