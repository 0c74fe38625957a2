/*
 * Represents a tick labels element whose only recognized content is an optional extLst child,
 * parsed as ExtensionListElement2. parseElement builds the extension list from the reader and
 * skips any other child; writeElement writes the element with the extension list when one is set.
 * The setter delegate built in initDelegates and exposed through getSetExtLstDelegate replaces
 * extLst, while the adder delegate only carries an id.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class TickLabelsData extends ElementBase3 {
    /**
     * null when no extLst child was parsed or set; a later extLst child overwrites an earlier one.
     */
    private ExtensionListElement2 extLst;
    private ExtensionListElement2.Adder addExtLstDelegate;
    private ExtensionListElement2.Setter setExtLstDelegate;
    /**
     * Single entry, so index 0 is the only child name handled specially.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable(new String[]{"extLst"});

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean isFound = false;
        // Node type 15 ends this element; node type 1 starts a child element.
        while (isFound && !reader.isEof() || reader.read()) {
            if (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), elementName)) {
                isFound = false;
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    switch (attributeNames.indexOf(reader.getName())) {
                        case 0:
                            // The extension list parses itself from the shared reader; the loop's
                            // next read then continues from where it stopped.
                            extLst = new ExtensionListElement2(reader);
                            break;
                        default:
                            // skip passes over the whole unknown child; isFound then stops the
                            // loop from reading again and missing the node skip stopped on.
                            reader.skip();
                            isFound = true;
                            break;
                    }
                }
            } else
                break;
        }
    }

    /**
     * No attributes are read, and the reader is not moved.
     */
    private void readAttributes(XmlReader reader) {


    }

    public TickLabelsData(XmlReader reader) {
        parseFrom(reader);
    }

    public TickLabelsData() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        addExtLstDelegate = new ExtensionListElement2.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TickLabelsElementData.AddExtLstInternal()";
            }
        };
        // apply forwards to setExtLst, which stores the item without any check and replaces an
        // existing list.
        setExtLstDelegate = new ExtensionListElement2.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TickLabelsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListElement2 item) {
                setExtLst(item);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String uri, UriMappingWriter writer, String localName) {
        writer.writeStartElement(uri, localName, null);
        if (extLst != null) {
            extLst.writeElement("cx", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public final ExtensionListElement2.Setter getSetExtLstDelegate() {
        return setExtLstDelegate;
    }

    private void setExtLst(ExtensionListElement2 item) {
        extLst = item;
    }

    public final ExtensionListElement2 getExtLst() {
        return extLst;
    }

    /**
     * Abstract delegate bases: the first has no members, and the second declares create returning
     * a TickLabelsData.
     */
    public abstract static class SetTickLabelsDelegate extends DelegateBase {
    }

    public abstract static class AddTickLabelsDelegate extends DelegateBase {
        public abstract TickLabelsData create();
    }
}
