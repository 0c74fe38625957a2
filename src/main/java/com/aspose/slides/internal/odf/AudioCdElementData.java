/*
 * Models an element with start and end time nodes ("st", "end") and an optional extension list
 * ("extLst"). createChildren makes default start and end nodes. Parsing replaces each field from
 * its matching child and skips unknown ones. Two delegates let outside code either create the
 * extension list once through createExtLst or replace it through setExtLst. writeElement always
 * writes st and end, then extLst only if it is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AudioCdElementData extends ElementBase3 {
    public AudioCdElementData() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // The supplier builds a fresh extension list and refuses a second one, while the setter
        // below replaces it with no such check.
        factory = new ElementBase2.ElementSupplier () {
            private static final String initMethodId = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AudioCDElementData.AddExtLstInternal()";

            @Override
            public String getDelegateId() {
                return initMethodId;
            }

            @Override
            public ElementBase2 get() {
                return createExtLst();
            }
        };

        setter = new ElementBase2.ElementSetter () {
            private static final String initMethodId = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AudioCDElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";

            @Override
            public String getDelegateId() {
                return initMethodId;
            }

            @Override
            public void set(ElementBase2 value) {
                setExtLst(value);
            }
        };
    }

    @Override
    protected void createChildren() {
        // writeElement dereferences both time nodes without a null check, so they must be set
        // before writing.
        start = new TimeNodeElementData();
        end = new TimeNodeElementData();
    }

    @Override
    public void writeElement(String defaultNS, UriMappingWriter writer, String localName) {
        writer.writeStartElement(defaultNS, localName, null);

        // Output order is fixed as st, end, extLst, and every child is written with the "a"
        // prefix.
        start.writeElement("a", writer, "st");
        end.writeElement("a", writer, "end");

        if (extLst != null)
            extLst.writeElement("a", writer, "extLst");

        writer.writeEndElement();
    }

    public AudioCdElementData(XmlReader reader) {
        parseFrom(reader);
    }

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean contentFound = false;
        // skip() leaves the reader on the following node, so contentFound makes the loop reuse
        // that node instead of calling read() and losing it.
        while ((contentFound && !reader.isEof()) || reader.read()) {
            contentFound = false;

            switch (reader.getNodeType()) {
                case XmlReader.END_ELEMENT:
                    if (StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                        return;
                    break;
                case XmlReader.ELEMENT:
                    switch (childNames.getIndex(reader.getLocalName())) {
                        case 0:
                            // A repeated "st" or "end" replaces the earlier node, so the last
                            // occurrence wins.
                            start = new TimeNodeElementData(reader);
                            break;
                        case 1:
                            end = new TimeNodeElementData(reader);
                            break;
                        case 2:
                            extLst = new ExtensionList2(reader);
                            break;
                        default:
                            reader.skip();
                            contentFound = true;
                            break;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    private ElementBase2 createExtLst() {
        // Only the supplier path enforces a single list; a list set through setExtLst also makes a
        // later createExtLst throw.
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

        extLst = new ExtensionList2();
        return extLst;
    }

    private void setExtLst(ElementBase2 value) {
        // A value that is not an ExtensionList2 fails the cast with ClassCastException. Null is
        // accepted and leaves no list, so writeElement then omits extLst.
        extLst = (ExtensionList2)value;
    }

    public final TimeNodeElementData getStart() {
        return start;
    }

    public final TimeNodeElementData getEnd() {
        return end;
    }

    private TimeNodeElementData start;
    private TimeNodeElementData end;
    private com.aspose.slides.internal.odf.ExtensionList2 extLst;
    private ElementBase2.ElementSupplier factory;
    private ElementBase2.ElementSetter setter;

    /**
     * The order gives the case numbers 0 for "st", 1 for "end" and 2 for "extLst" in parseElement.
     */
    private final static AttributeNameTable childNames = new AttributeNameTable("st", "end", "extLst");
}
