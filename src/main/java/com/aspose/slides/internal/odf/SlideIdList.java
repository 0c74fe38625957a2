/*
 * Holds an ordered list of slide id entries, read from and written as sldId children. Parsing
 * appends one entry per sldId and skips other children, and writing emits the stored entries under
 * the "p" prefix in list order. New empty entries are added through the factory returned by
 * getSlideIdFactory. Its create call appends to the same list, so entries created after parsing
 * are written after the parsed ones.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SlideIdList extends ElementData {

    public SlideIdList(XmlReader reader) {
        readFrom(reader);
    }

    public SlideIdList() {
        init();
    }

    @Override
    protected void resetState() {
        // A fresh empty list per instance; both parsing and createSlideId append to it.
        slideIds = new List<SlideIdListEntry>();
    }

    @Override
    protected void initDelegates() {
        slideIdFactory = new EntryFactory();
        slideIdAppender = new EntryAppender();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String uri, UriMappingWriter writer, String name) {
        writer.writeStartElement(uri, name, null);
        Iterator iterator = slideIds.iterator();
        try {
            while (iterator.hasNext()) {
                ((SlideIdListEntry) iterator.next()).writeElement("p", writer, "sldId");
            }
        } finally {
            // Disposes the iterator after writing, even on an exception, when its type implements
            // IDisposable.
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void parseChildren(XmlReader reader) {
        String start = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After skip() the reader already rests on the following node; this flag keeps the next
        // loop pass from calling read() and dropping it.
        boolean doNotRead = false;
        // node type 15 is an end element, 1 is an element
        while ((doNotRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equals(reader.getLocalName(), start))) {
            doNotRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (elementNames.get(reader.getLocalName())) {
                case 0: {
                    // Entries are kept in document order, duplicates included.
                    SlideIdListEntry sldId = new SlideIdListEntry(reader);
                    slideIds.addItem(sldId);
                    break;
                }
                default: {
                    reader.skip();
                    doNotRead = true;
                    break;
                }
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
    }

    public final SlideIdListEntry.SlideIdEntryFactory getSlideIdFactory() {
        return slideIdFactory;
    }

    /**
     * Appends a new empty entry and returns it so the caller can fill it; it sits last in both
     * getSlideIds and the written output.
     */
    private SlideIdListEntry createSlideId() {
        SlideIdListEntry sldId = new SlideIdListEntry();
        slideIds.addItem(sldId);
        return sldId;
    }

    public final SlideIdListEntry[] getSlideIds() {
        // Entries come back in list order, the same order writeElement uses.
        return slideIds.toArray(new SlideIdListEntry[0]);
    }

    public abstract static class SlideIdAppender extends com.aspose.slides.ms.System.DelegateBase {
    }

    /**
     * Its create returns a SlideIdList, unlike SlideIdListEntry.SlideIdEntryFactory, which
     * EntryFactory extends to return entries.
     */
    public abstract static class SlideIdFactory extends com.aspose.slides.ms.System.DelegateBase {
        public abstract SlideIdList create();
    }

    private List<SlideIdListEntry> slideIds;
    private SlideIdListEntry.SlideIdEntryFactory slideIdFactory;
    private SlideIdListEntry.SlideIdListEntryAppender slideIdAppender;

    private class EntryAppender extends SlideIdListEntry.SlideIdListEntryAppender {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideIdListElementData.AppendSldIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideIdListEntryElementData)";
        }
    }

    /**
     * Bridges the public factory type to the private createSlideId; getDelegateId only returns a
     * fixed identifier.
     */
    private class EntryFactory extends SlideIdListEntry.SlideIdEntryFactory {
        @Override
        public SlideIdListEntry create() {
            return createSlideId();
        }

        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideIdListElementData.AddSldIdInternal()";
        }
    }

    private final static AttributeNameTable elementNames;

    static {
        elementNames = new AttributeNameTable("sldId");
    }
}
