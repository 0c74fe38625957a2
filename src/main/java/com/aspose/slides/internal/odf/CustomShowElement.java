/*
 * Holds one custom show: a name, a 32-bit unsigned id, its list of slide references and an
 * optional extension list. The reader constructor parses the name and id attributes and then the
 * sldLst and extLst children. The no-argument constructor starts from defaults, and createChildren
 * supplies an empty slide list. writeElement always emits the name, the id and the slide list, and
 * adds extLst only when one exists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class CustomShowElement extends ElementBase3 {
    private String name;
    /**
     * The id is kept in a long but limited to the unsigned 32-bit range by masking on parse.
     */
    private long id;
    private SlideRelationshipListElement slideList;
    private ExtensionListParser extLst;
    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;
    /**
     * Indices 0 and 1 are child elements and indices 2 and 3 are attributes. Each switch handles
     * only its own range.
     */
    private static final AttributeNameTable attributeKeys = new AttributeNameTable("sldLst", "extLst", "name", "id");

    @Override
    protected void parseElement(XmlReader reader) {
        String localName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean allowUnexpected = false;
        // When the previous pass skipped an unknown element, the reader is already on the
        // following node. The flag stops read() from stepping past that node.
        while ((allowUnexpected && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), localName)) return;
            allowUnexpected = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        // A later sldLst replaces an earlier one, and the replacement fully
                        // consumes its own subtree.
                        this.slideList = new SlideRelationshipListElement(reader);
                        break;
                    case 1:
                        this.extLst = new ExtensionListParser(reader);
                        break;
                    default:
                        reader.skip();
                        allowUnexpected = true;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean success = true;
            switch (attributeKeys.indexOf(reader.getName())) {
                case 2:
                    this.name = reader.getValue();
                    break;
                case 3:
                    // The mask keeps the low 32 bits. For example, "-1" parses to -1 and is stored
                    // as 4294967295, and "4294967296" wraps to 0.
                    this.id = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    success = false;
            }
            // The attribute is retried under its qualified name when the plain name matched
            // nothing. Attributes that still match nothing are ignored.
            if (!success)
                switch (attributeKeys.indexOf(qualifiedName(reader))) {
                    case 2:
                        this.name = reader.getValue();
                        break;
                    case 3:
                        this.id = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                }
        }
        // This puts the reader back on the element, so parseElement can test isEmptyElement and
        // read the children.
        reader.moveToElement();
    }

    public CustomShowElement(XmlReader reader) {
        parseFrom(reader);
    }

    public CustomShowElement() {
        initDefaults();
    }

    /**
     * Nothing is reset, so the Java field defaults apply: a null name, an id of 0 and a null
     * extLst.
     */
    @Override
    protected void reset() {}

    @Override
    protected void initDelegates() {
        this.extLstFactory = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomShowElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return CustomShowElement.this.addExtLst();
            }
        };
        this.extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CustomShowElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 value) {
                CustomShowElement.this.setExtLst(value);
            }
        };
    }

    @Override
    protected void createChildren() {
        // The empty slide list lets writeElement emit sldLst unconditionally, which it does
        // without a null check.
        this.slideList = new SlideRelationshipListElement();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // The name and id are written on every call, with no default omitted. The id is written
        // back as an unsigned value, matching the mask applied on parse.
        writer.writeAttributeString("name", this.name);
        writer.writeAttributeString("id", XmlValueConverter.uintToString(this.id));
        this.slideList.writeElement("p", writer, "sldLst");
        if (this.extLst != null)
            this.extLst.writeElement("p", writer, "extLst");
        writer.writeEndElement();
    }

    private ElementBase2 addExtLst() {
        // Only one extension list is allowed through the factory path. A second request throws
        // rather than replacing the first.
        if (this.extLst != null) throw new Exception("Only one <extLst> element can be added.");
        this.extLst = new ExtensionListParser();
        return this.extLst;
    }

    private void setExtLst(ElementBase2 value) {
        this.extLst = (ExtensionListParser)value;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String value) {
        this.name = value;
    }

    public final long getId() {
        return this.id;
    }

    /**
     * The setter stores the value as given, without the 32-bit mask that parsing applies.
     */
    public final void setId(long value) {
        this.id = value;
    }

    public final SlideRelationshipListElement getSlideList() {
        return this.slideList;
    }

    public abstract static class CustomShowSetter extends DelegateBase {
    }

    public abstract static class CustomShowFactory extends DelegateBase {
        public abstract CustomShowElement create();
    }
}
