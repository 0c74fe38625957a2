/*
 * Models a page-breaks element: two unsigned 32-bit counters taken from attributes and a list of
 * brk children, each parsed into an IdRangeElement. One name table serves both lookups: index 0
 * (brk) is matched only among child elements, and indexes 1 and 2 (count, manualBreakCount) only
 * among attributes. parseElement reads attributes first, then walks children until this element's
 * end tag. reset zeroes both counters and creates an empty list; writeElement omits a counter that
 * is zero and writes every child as ssml:brk in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class PageBreaks extends ElementBase3
{

    /**
     * Unsigned 32-bit value held in a long; only the low 32 bits are meaningful.
     */
    private long count;
    private long manualBreakCount;

    /**
     * brk children in input order; writeElement replays them in that order.
     */
    private List<IdRangeElement> breaks;

    private IdRangeElement.AddDelegate addDelegate;
    private IdRangeElement.SetDelegate appendDelegate;

    @Override
    protected void parseElement(XmlReader reader)
    {
        String localName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // After a skipped element the reader already stands on the next node, so it is only read again at EOF
        for(boolean unknownElement = false; !unknownElement ? reader.read(): !reader.isEof() || reader.read(); ) {
            unknownElement = false;

            // 15 = end element, 1 = element
            if(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), localName)) {
                break;
            }

            if(reader.getNodeType() == XmlReader.ELEMENT) {
                // Child names are looked up in the same table as attributes, but only index 0
                // (brk) is a child case; a child named count lands in default and is skipped.
                switch(this.nameTable.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each brk child becomes its own IdRangeElement, so duplicates are all
                        // kept.
                        IdRangeElement id = new IdRangeElement(reader);
                        this.breaks.addItem(id);
                        break;
                    default:
                        reader.skip();
                        unknownElement = true;
                }
            }
        }

    }

    private static final AttributeNameTable nameTable = new AttributeNameTable("brk", "count", "manualBreakCount");

    private void readAttributes(XmlReader reader)
    {
        while(reader.moveToNextAttribute()) {
            if("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Values are unsigned 32-bit integers kept in a long
            boolean isKnownAttr = true;
            switch(this.nameTable.indexOf(reader.getName())) {
                // An attribute named brk gets index 0, falls to default here and finds no case
                // below either, so it is dropped.
                case 1:
                    // The mask keeps the low 32 bits of the parsed long; e.g. a parsed 4294967297
                    // is stored as 1.
                    this.count = 4294967295L & XmlValueConverter.parseLong(reader.getValue());
                    break;
                case 2:
                    this.manualBreakCount = 4294967295L & XmlValueConverter.parseLong(reader.getValue());
                    break;
                default:
                    isKnownAttr = false;
            }

            if(!isKnownAttr) {
                // Fallback by the name qualifiedName builds, with the same two cases; a miss
                // ignores the attribute.
                switch(this.nameTable.indexOf(this.qualifiedName(reader))) {
                    case 1:
                        this.count = 4294967295L & XmlValueConverter.parseLong(reader.getValue());
                        break;
                    case 2:
                        this.manualBreakCount = 4294967295L & XmlValueConverter.parseLong(reader.getValue());
                }
            }
        }

        // Back to the element node so parseElement's isEmptyElement check reads this element, not
        // its last attribute.
        reader.moveToElement();
    }


    public PageBreaks()
    {
        initDefaults();
    }


    @Override
    protected void reset()
    {
        // Zero counters are the defaults that writeElement leaves out.
        this.count = 0L;
        this.manualBreakCount = 0L;
        this.breaks = new List<>();
    }


    @Override
    protected void initDelegates()
    {
        this.addDelegate = new IdRangeElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PageBreakElementData.AddBrkInternal()";
            }

        };
        this.appendDelegate = new IdRangeElement.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PageBreakElementData.AppendBrkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BreakElementData)";
            }

        };
    }


    @Override
    protected void createChildren()
    {
    }


    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Same mask as on read, so the attribute is written only when the low 32 bits are nonzero;
        // e.g. count 0 is omitted and count 3 writes count="3".
        if((4294967295L & this.count) != 0L) {
            writer.writeUriAttribute("count", XmlValueConverter.uintToString(this.count));
        }

        if((4294967295L & this.manualBreakCount) != 0L) {
            writer.writeUriAttribute("manualBreakCount", XmlValueConverter.uintToString(this.manualBreakCount));
        }

        Iterator iterator = this.breaks.iterator();

        try {
            while(iterator.hasNext()) {
                IdRangeElement idRangeElement = (IdRangeElement)iterator.next();
                // Fixed prefix ssml and name brk, independent of this element's own prefix and
                // name.
                idRangeElement.writeElement("ssml", writer, "brk");
            }
        } finally {
            // Disposal sits in finally so the iterator is released even if writing a break throws.
            if(TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }

        }

        writer.writeEndElement();
    }

    public PageBreaks(XmlReader reader)
    {
        parseFrom(reader);
    }

    public abstract static class AddDelegate extends DelegateBase {
        public AddDelegate() {
        }
    }

    public abstract static class AppendDelegate extends DelegateBase {
        public AppendDelegate() {
        }

        public abstract void invoke(PageBreaks element);
    }
}
