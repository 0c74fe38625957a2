/*
 * Represents a tick marks element with an optional type attribute and an optional extLst child.
 * readAttributes parses type through TickMarkType.parse, and parseElement then builds the
 * extension list from the reader and skips other children. writeElement writes type only when it
 * is non-zero, then the extension list when set. As in TickLabelsData, a setter delegate replaces
 * extLst and an adder delegate only reports an id; getType and setType give direct access to the
 * type code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class TickMarksData extends ElementBase3 {
    /**
     * Int code from TickMarkType.parse; 0 is the reset value and is not written out.
     */
    private int type;
    private ExtensionListElement2 extLst;
    private ExtensionListElement2.Adder addExtLstDelegate;
    private ExtensionListElement2.Setter setExtLstDelegate;
    /**
     * One table serves both lookups: index 0 is acted on only as a child element name and index 1
     * only as an attribute name, so an attribute named extLst is ignored and a child element named
     * type is skipped.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable(new String[]{
            "extLst",
            "type"
    });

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
                            extLst = new ExtensionListElement2(reader);
                            break;
                        default:
                            reader.skip();
                            isFound = true;
                            break;
                    }
                }
            } else
                break;
        }
    }

    private void readAttributes(XmlReader reader) {


        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean isFound = true;
            switch (attributeNames.indexOf(reader.getName())) {

                // There is no case 0 here, since extLst is handled only as a child element.
                case 1:
                    type = TickMarkType.parse(reader.getValue());
                    break;
                default:
                    isFound = false;
                    break;
            }
            if (!isFound) {
                // Second lookup with the name qualifiedName builds, still accepting only the type
                // entry.
                switch (attributeNames.indexOf(qualifiedName(reader))) {

                    case 1:
                        type = TickMarkType.parse(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // Returns to the element so the following isEmptyElement check and reads start from the
        // element node.
        reader.moveToElement();
    }

    public TickMarksData(XmlReader reader) {
        parseFrom(reader);
    }

    public TickMarksData() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // 0 also stands for not set: writeElement omits the attribute for it.
        type = 0;
    }

    @Override
    protected void initDelegates() {
        addExtLstDelegate = new ExtensionListElement2.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TickMarksElementData.AddExtLstInternal()";
            }
        };
        setExtLstDelegate = new ExtensionListElement2.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TickMarksElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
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
        // A type whose parsed code is 0 is dropped on write, so such a value does not round-trip
        // as an attribute. Attributes must be written before the extLst child content, so this
        // check comes first.
        if (type != 0) {
            writer.writeAttributeString("type", TickMarkType.format(type));
        }
        if (extLst != null) {
            extLst.writeElement("cx", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public final ExtensionListElement2.Setter getSetExtLstDelegate() {
        return setExtLstDelegate;
    }

    /**
     * Replaces extLst without checking for an existing list; reached through the setter delegate.
     */
    private void setExtLst(ExtensionListElement2 item) {
        extLst = item;
    }

    public final int getType() {
        return type;
    }

    /**
     * Accepts any int with no range check here; 0 suppresses the attribute on write.
     */
    public final void setType(int value) {
        type = value;
    }

    public final ExtensionListElement2 getExtLst() {
        return extLst;
    }

    public abstract static class SetTickMarksDelegate extends DelegateBase {
        public abstract void applyTo(TickMarksData item);
    }

    public abstract static class AddTickMarksDelegate extends DelegateBase {
    }
}
