/*
 * Reads and writes one control entry: a shape id, a name, a show-as-icon flag, a relationship id
 * and an image size, plus an optional extension list and picture. The constructor taking a reader
 * fills the fields through parseElement, which handles attributes first and then the child
 * elements. The no-argument constructor starts from defaults, and callers then fill it through the
 * setters or the delegate factories. writeElement emits the same markup back and leaves out any
 * value that still holds its default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ControlElement extends ElementBase3 {
    private String shapeId;
    private String name;
    private boolean showAsIcon;
    private String relId;
    /**
     * Image width in points, converted from the EMU attribute value. NaN means the attribute is
     * absent, and writeElement then omits it.
     */
    private double imgWidth;
    private double imgHeight;
    private ExtensionListParser extLst;
    private AlternateContentPicElement pic;
    /**
     * The four delegates are built in initDelegates. The factories route creation through
     * addExtLst and addPic, so the rule of one child of each kind also applies to callers that go
     * through a delegate.
     */
    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;
    private AlternateContentPicElement.ElementFactory picFactory;
    private AlternateContentPicElement.FallbackSetDelegate picSetter;
    /**
     * One table serves both child elements (indices 0 and 1) and attributes (indices 2 to 7). Each
     * switch handles only its own range, so a child element named like an attribute, or the
     * reverse, falls to the default case.
     */
    private static final AttributeNameTable attributeKeys = new AttributeNameTable("extLst", "pic", "spid", "name", "showAsIcon", "r:id", "imgW", "imgH");

    @Override
    protected void parseElement(XmlReader reader) {
        // The local name is kept so the loop can recognise this element's own end tag and stop
        // there.
        String localName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children, so returning here keeps the reader from moving
        // into the next sibling.
        if (reader.isEmptyElement()) return;
        boolean allowUnexpected = false;
        // After reader.skip() the reader already sits on the node that follows the skipped
        // element. The flag lets the next pass inspect that node without calling read(), which
        // would otherwise step over it, for example a pic that comes right after an unknown
        // element.
        while ((allowUnexpected && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), localName)) return;
            allowUnexpected = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each child parser consumes its own subtree. A second extLst or pic
                        // replaces the first one here, because this path does not go through the
                        // add methods.
                        this.extLst = new ExtensionListParser(reader);
                        break;
                    case 1:
                        this.pic = new AlternateContentPicElement(reader);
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
            // Namespace declarations are not data attributes, so they are ignored.
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean success = true;
            // image sizes are stored in EMUs, 12700 per point
            switch (attributeKeys.indexOf(reader.getName())) {
                case 2:
                    this.shapeId = reader.getValue();
                    break;
                case 3:
                    this.name = reader.getValue();
                    break;
                case 4:
                    this.showAsIcon = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 5:
                    this.relId = reader.getValue();
                    break;
                case 6:
                    // Example: imgW="914400" gives 914400 / 12700 = 72.0 points.
                    this.imgWidth = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0D;
                    break;
                case 7:
                    this.imgHeight = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0D;
                    break;
                default:
                    success = false;
            }
            // If the plain name matches no data attribute, the lookup is retried with
            // qualifiedName, for cases where the reader reports the name in another form.
            // Attributes that match neither way are silently ignored.
            if (!success)
                switch (attributeKeys.indexOf(qualifiedName(reader))) {
                    case 2:
                        this.shapeId = reader.getValue();
                        break;
                    case 3:
                        this.name = reader.getValue();
                        break;
                    case 4:
                        this.showAsIcon = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 5:
                        this.relId = reader.getValue();
                        break;
                    case 6:
                        this.imgWidth = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0D;
                        break;
                    case 7:
                        this.imgHeight = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0D;
                        break;
                }
        }
        // This returns the reader from the last attribute to the element, so the isEmptyElement
        // check and the child loop in parseElement work on the element itself.
        reader.moveToElement();
    }

    public ControlElement(XmlReader reader) {
        parseFrom(reader);
    }

    public ControlElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // These defaults are the values writeElement treats as absent: an empty name, a false flag
        // and NaN sizes. shapeId and relId are not touched and stay null until parsed or set.
        this.name = "";
        this.showAsIcon = false;
        this.imgWidth = Double.NaN;
        this.imgHeight = Double.NaN;
    }

    @Override
    protected void initDelegates() {
        this.extLstFactory = new ElementBase2.ElementSupplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get() {
                return ControlElement.this.addExtLst();
            }
        };
        this.extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 value) {
                ControlElement.this.setExtLst(value);
            }
        };
        this.picFactory = new AlternateContentPicElement.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlElementData.AddPicInternal()";
            }

            @Override
            public AlternateContentPicElement create() {
                return ControlElement.this.addPic();
            }
        };
        // This delegate overrides only getDelegateId, so it supplies an identifier and no setter
        // body.
        this.picSetter = new AlternateContentPicElement.FallbackSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlElementData.SetPicInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        if (this.shapeId != null)
            writer.writeAttributeString("spid", this.shapeId);
        // The empty-string default from reset is left out of the output.
        if (!"".equals(this.name))
            writer.writeAttributeString("name", this.name);
        // The attribute is written only when the flag is true, so the value written is always "1".
        // A false flag is expressed by leaving the attribute out.
        if (this.showAsIcon)
            writer.writeAttributeString("showAsIcon", this.showAsIcon? "1" : "0");
        if (this.relId != null) {
            // The r prefix is declared here only if the writer has no prefix bound to the
            // relationships namespace yet. This avoids a second declaration while still making
            // r:id resolvable.
            if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
                writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            writer.writeAttributeString("r:id", this.relId);
        }
        if (!DoubleHelper.isNaN(this.imgWidth))
            writer.writeAttributeString("imgW", XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(this.imgWidth * 12700.0D), 14)));
        if (!DoubleHelper.isNaN(this.imgHeight))
            writer.writeAttributeString("imgH", XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(this.imgHeight * 12700.0D), 14)));
        // Children are written after all attributes, with extLst first and pic second.
        if (this.extLst != null)
            this.extLst.writeElement("p", writer, "extLst");
        if (this.pic != null)
            this.pic.writeElement("p", writer, "pic");
        writer.writeEndElement();
    }

    private ElementBase2 addExtLst() {
        // A second add throws. setExtLst replaces the field without this check.
        if (this.extLst != null) throw new Exception("Only one <extLst> element can be added.");
        this.extLst = new ExtensionListParser();
        return this.extLst;
    }

    private void setExtLst(ElementBase2 value) {
        this.extLst = (ExtensionListParser)value;
    }

    /**
     * Callers create the picture through this factory, which goes to addPic and refuses a second
     * picture.
     */
    public final AlternateContentPicElement.ElementFactory getPicFactory() {
        return this.picFactory;
    }

    private AlternateContentPicElement addPic() {
        if (this.pic != null) throw new Exception("Only one <pic> element can be added.");
        this.pic = new AlternateContentPicElement();
        return this.pic;
    }

    public final String getShapeId() {
        return this.shapeId;
    }

    public final void setShapeId(String value) {
        this.shapeId = value;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String value) {
        this.name = value;
    }

    /**
     * The class has no setter for this flag, so it changes only through parsing.
     */
    public final boolean isShowAsIcon() {
        return this.showAsIcon;
    }

    public final String getRelId() {
        return this.relId;
    }

    public final void setRelId(String value) {
        this.relId = value;
    }

    public final double getImgWidth() {
        return this.imgWidth;
    }

    public final void setImgWidth(double value) {
        this.imgWidth = value;
    }

    public final double getImgHeight() {
        return this.imgHeight;
    }

    public final void setImgHeight(double value) {
        this.imgHeight = value;
    }

    public final AlternateContentPicElement getPic() {
        return this.pic;
    }

    public abstract static class ControlElementSetter extends DelegateBase {
    }

    /**
     * Delegate type for code that creates ControlElement instances; ControlListElement uses
     * AlternateContent wrappers for its entries.
     */
    public abstract static class ControlElementFactory extends DelegateBase {
        public abstract ControlElement create();
    }
}
