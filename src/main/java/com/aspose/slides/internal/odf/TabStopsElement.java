/*
 * Holds an ordered list of tab stops read from "tab-stop" child elements and writes them back as
 * style tab-stop children. parseElement builds a TabStop for each such child and skips any other
 * child; the element itself has no attributes to read. The visitor returned by
 * getAppendTabStopHandler lets other code add stops to the same list, which reset replaces with a
 * new empty list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TabStopsElement extends ElementBase3 {
    private List<TabStop> tabStops;
    private TabStop.TabStopCallback addTabStopHandler;
    private TabStop.TabStopVisitor appendTabStopHandler;
    private static final AttributeNameTable attributeNames;

    static {
        attributeNames = new AttributeNameTable("tab-stop");
    }

    @Override
    protected void parseElement(XmlReader reader) {
        final String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean emptyFlag = false;
        // emptyFlag is set only after skip(), which leaves the reader on the next node; after a
        // TabStop is built the flag stays false, and read() fetches the next node.
        while ((emptyFlag && !reader.isEof()) || reader.read()) {
            emptyFlag = false;
            switch (reader.getNodeType()) {
            case XmlReader.ELEMENT:
                switch (attributeNames.indexOf(reader.getName())) {

                case 0:
                    // The TabStop constructor parses from the current reader position, and each
                    // resulting stop is appended, which keeps document order.
                    final TabStop tabStop = new TabStop(reader);
                    tabStops.addItem(tabStop);
                    break;

                default:
                    reader.skip();
                    emptyFlag = true;
                    break;
                }
                break;

            case XmlReader.END_ELEMENT:
                if (StringHelper.equalsOrdinal(reader.getName(), elementName)) {
                    return;
                }
                break;
            }
        }
    }

    /**
     * No attributes are handled, so the reader is left on the element node.
     */
    private void readAttributes(XmlReader reader) {
    }

    public TabStopsElement(XmlReader reader) {
        parseFrom(reader);
    }

    public TabStopsElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        tabStops = new List<TabStop>();
    }

    @Override
    protected void initDelegates() {
        // This handler only supplies an identifier; the append handler below is the one that adds
        // stops.
        addTabStopHandler = new TabStop.TabStopCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_TabStopsElementData.AddTabStopInternal()";
            }
        };

        appendTabStopHandler = new TabStop.TabStopVisitor() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_TabStopsElementData.AppendTabStopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_TabStopElementData)";
            }

            @Override
            public void visit(TabStop tabStop) {
                addTabStop(tabStop);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String namespaceUri, UriMappingWriter writer, String name) {
        writer.writeStartElement(namespaceUri, name, null);
        Iterator iterator = tabStops.iterator();
        // The finally block disposes the iterator when it is disposable, even if writing a stop
        // throws.
        try {
            while (iterator.hasNext()) {
                final TabStop tabStop = (TabStop)iterator.next();
                tabStop.writeElement("style", writer, "tab-stop");
            }
        } finally {
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }

        }
        writer.writeEndElement();
    }

    public final TabStop.TabStopVisitor getAppendTabStopHandler() {
        return appendTabStopHandler;
    }

    private void addTabStop(TabStop tabStop) {
        tabStops.addItem(tabStop);
    }
}
