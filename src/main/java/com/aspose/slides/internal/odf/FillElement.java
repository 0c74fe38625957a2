/*
 * Reads one fill element from an XmlReader into fields and writes it back through a
 * UriMappingWriter. Parsing first walks the attributes, matching each one by its written name and
 * then by qualifiedName against one shared name table. Plain values are stored as strings, and
 * enumerated ones pass through converters into int codes. It then reads child nodes up to the
 * element's own end tag, keeps a child whose local name is fill and skips the rest. Writing emits
 * an attribute only when its field is non-null or non-zero, so null means unset for every string
 * field and 0 for every int field.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FillElement extends ElementBase3 {
    private String shapeId;
    /**
     * Code from FillTypeConverter2; 0 means absent, so writeElement leaves the type attribute out.
     */
    private int fillType;
    /**
     * On/off code from OnOffConverter, written as the on attribute only when non-zero; alignShape,
     * recolor and rotate follow the same rule with their own attribute names.
     */
    private int onOff;
    private String color;
    private String opacity;
    private String color2;
    private String src;
    private String officeHref;
    private String altHref;
    private String size;
    private String origin;
    private String position;
    /**
     * Code from ImageAspectConverter; it is parsed and formatted by that converter and omitted on
     * write while 0.
     */
    private int aspect;
    private String colors;
    private String angle;
    private int alignShape;
    private String focus;
    private String focusSize;
    private String focusPosition;
    /**
     * Code from FillMethodValues; 0 keeps the method attribute out of the output.
     */
    private int method;
    /**
     * Parsed and formatted with BoolConverter rather than OnOffConverter, unlike the other
     * flag-like fields here.
     */
    private int detectMouseClick;
    private String title;
    private String opacity2;
    private int recolor;
    private int rotate;
    /**
     * Written as r:id; before that, writeElement declares the r prefix for the relationships
     * namespace if the writer has no prefix bound to it.
     */
    private String relId;
    private String officeRelId;
    /**
     * Nested fill child, set only when parsing meets a child whose local name is fill; it is
     * written back as an o:fill element after all attributes.
     */
    private ShapeTypeExtension childFill;
    /**
     * Both delegate objects are built in initDelegates and carry only an identifier string.
     */
    private ShapeTypeExtension.AttributeWriter addFillDelegate;
    private ShapeTypeExtension.AttributeReader setFillDelegate;
    /**
     * Shared lookup for attribute and child names, where array position is the switch case; for
     * example o:href is 8 and r:id is 26. Entry 0, fill, is matched only against child element
     * names, because the attribute switches have no case 0, so an attribute called fill is
     * ignored.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable(new String[]{"fill", "id", "type", "on", "color", "opacity", "color2", "src", "o:href", "o:althref", "size", "origin", "position", "aspect", "colors", "angle", "alignshape", "focus", "focussize", "focusposition", "method", "o:detectmouseclick", "o:title", "o:opacity2", "recolor", "rotate", "r:id", "o:relid"});

    @Override
    protected void parseElement(XmlReader reader) {
        // The local name is saved before the attributes are visited, because the loop below stops
        // at the end tag that carries this name.
        String nodeName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children and no end tag, so reading further would consume
        // nodes that belong to the parent.
        if (reader.isEmptyElement()) return;
        // Set after reader.skip(), which already leaves the reader on the node after the skipped
        // subtree. The loop condition then only checks for end of file instead of calling read(),
        // which would pass over that node unseen.
        boolean unknownElement = false;
        // Node type 15 is the end of an element, 1 the start of a child element.
        while ((unknownElement ? !reader.isEof() : false) || reader.read()) {
            // Anything other than this element's own end tag is handled here. The end tag breaks
            // the loop and leaves the reader on it, and text or other non-element nodes are passed
            // by the next read().
            if (!((reader.getNodeType() == XmlReader.END_ELEMENT) && (StringHelper.areEqual(reader.getLocalName(), nodeName)))) {
                unknownElement = false;
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    // Children are matched by local name alone, so a child called fill in any
                    // namespace becomes childFill. A child named color gives index 4, falls to
                    // default and is skipped as a whole.
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // A later fill child replaces an earlier one, and continue leaves the
                            // flag false so the next pass advances with read().
                            this.childFill = new ShapeTypeExtension(reader);
                            continue;
                        default:
                            reader.skip();
                            unknownElement = true;
                    }
                }
            } else
                break;
        }
    }

    private void parseAttributes(XmlReader reader) {
        // The reader moves onto each attribute node in turn, so the moveToElement call at the end
        // is needed before the caller can inspect the element again.
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix declare namespaces rather than fill data, so they
            // are not matched.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean unknownAttr = true;
            // The first lookup uses the name as written, prefix included: o:href yields 8 and
            // lands in officeHref. A name that matches no case leaves unknownAttr true.
            switch (attributeNames.indexOf(reader.getName())) {
                case 1:
                    this.shapeId = reader.getValue();
                    unknownAttr = false;
                    break;
                case 2:
                    // Enumerated attributes are kept as converter codes rather than text, and
                    // writeElement formats them back with the same converter.
                    this.fillType = FillTypeConverter2.parseFillType(reader.getValue());
                    unknownAttr = false;
                    break;
                case 3:
                    this.onOff = OnOffConverter.parse(reader.getValue());
                    unknownAttr = false;
                    break;
                case 4:
                    this.color = reader.getValue();
                    unknownAttr = false;
                    break;
                case 5:
                    this.opacity = reader.getValue();
                    unknownAttr = false;
                    break;
                case 6:
                    this.color2 = reader.getValue();
                    unknownAttr = false;
                    break;
                case 7:
                    this.src = reader.getValue();
                    unknownAttr = false;
                    break;
                case 8:
                    this.officeHref = reader.getValue();
                    unknownAttr = false;
                    break;
                case 9:
                    this.altHref = reader.getValue();
                    unknownAttr = false;
                    break;
                case 10:
                    this.size = reader.getValue();
                    unknownAttr = false;
                    break;
                case 11:
                    this.origin = reader.getValue();
                    unknownAttr = false;
                    break;
                case 12:
                    this.position = reader.getValue();
                    unknownAttr = false;
                    break;
                case 13:
                    this.aspect = ImageAspectConverter.parse(reader.getValue());
                    unknownAttr = false;
                    break;
                case 14:
                    this.colors = reader.getValue();
                    unknownAttr = false;
                    break;
                case 15:
                    this.angle = reader.getValue();
                    unknownAttr = false;
                    break;
                case 16:
                    this.alignShape = OnOffConverter.parse(reader.getValue());
                    unknownAttr = false;
                    break;
                case 17:
                    this.focus = reader.getValue();
                    unknownAttr = false;
                    break;
                case 18:
                    this.focusSize = reader.getValue();
                    unknownAttr = false;
                    break;
                case 19:
                    this.focusPosition = reader.getValue();
                    unknownAttr = false;
                    break;
                case 20:
                    this.method = FillMethodValues.parse(reader.getValue());
                    unknownAttr = false;
                    break;
                case 21:
                    this.detectMouseClick = BoolConverter.parse(reader.getValue());
                    unknownAttr = false;
                    break;
                case 22:
                    this.title = reader.getValue();
                    unknownAttr = false;
                    break;
                case 23:
                    this.opacity2 = reader.getValue();
                    unknownAttr = false;
                    break;
                case 24:
                    this.recolor = OnOffConverter.parse(reader.getValue());
                    unknownAttr = false;
                    break;
                case 25:
                    this.rotate = OnOffConverter.parse(reader.getValue());
                    unknownAttr = false;
                    break;
                case 26:
                    this.relId = reader.getValue();
                    unknownAttr = false;
                    break;
                case 27:
                    this.officeRelId = reader.getValue();
                    unknownAttr = false;
                    break;
            }
            // Second chance for names the first switch missed: the value of the inherited
            // qualifiedName(reader) is looked up in the same table. These cases mirror the first
            // switch, so either spelling fills the same field, and an attribute unmatched both
            // times is dropped.
            if (unknownAttr) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 1:
                        this.shapeId = reader.getValue();
                        break;
                    case 2:
                        this.fillType = FillTypeConverter2.parseFillType(reader.getValue());
                        break;
                    case 3:
                        this.onOff = OnOffConverter.parse(reader.getValue());
                        break;
                    case 4:
                        this.color = reader.getValue();
                        break;
                    case 5:
                        this.opacity = reader.getValue();
                        break;
                    case 6:
                        this.color2 = reader.getValue();
                        break;
                    case 7:
                        this.src = reader.getValue();
                        break;
                    case 8:
                        this.officeHref = reader.getValue();
                        break;
                    case 9:
                        this.altHref = reader.getValue();
                        break;
                    case 10:
                        this.size = reader.getValue();
                        break;
                    case 11:
                        this.origin = reader.getValue();
                        break;
                    case 12:
                        this.position = reader.getValue();
                        break;
                    case 13:
                        this.aspect = ImageAspectConverter.parse(reader.getValue());
                        break;
                    case 14:
                        this.colors = reader.getValue();
                        break;
                    case 15:
                        this.angle = reader.getValue();
                        break;
                    case 16:
                        this.alignShape = OnOffConverter.parse(reader.getValue());
                        break;
                    case 17:
                        this.focus = reader.getValue();
                        break;
                    case 18:
                        this.focusSize = reader.getValue();
                        break;
                    case 19:
                        this.focusPosition = reader.getValue();
                        break;
                    case 20:
                        this.method = FillMethodValues.parse(reader.getValue());
                        break;
                    case 21:
                        this.detectMouseClick = BoolConverter.parse(reader.getValue());
                        break;
                    case 22:
                        this.title = reader.getValue();
                        break;
                    case 23:
                        this.opacity2 = reader.getValue();
                        break;
                    case 24:
                        this.recolor = OnOffConverter.parse(reader.getValue());
                        break;
                    case 25:
                        this.rotate = OnOffConverter.parse(reader.getValue());
                        break;
                    case 26:
                        this.relId = reader.getValue();
                        break;
                    case 27:
                        this.officeRelId = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so parseElement can test
        // isEmptyElement and read the children.
        reader.moveToElement();
    }

    /**
     * Reader-based construction goes through the inherited parseFrom, while the no-argument form
     * uses initDefaults to give an element that can be filled in with setters.
     */
    public FillElement(XmlReader reader) {
        parseFrom(reader);
    }

    public FillElement() {
        initDefaults();
    }

    /**
     * Zero is the value writeElement treats as absent, so clearing the int codes here keeps each
     * of those attributes out of the output until it is set; the string fields are not touched.
     */
    @Override
    protected void reset() {
        this.fillType = 0;
        this.onOff = 0;
        this.aspect = 0;
        this.alignShape = 0;
        this.method = 0;
        this.detectMouseClick = 0;
        this.recolor = 0;
        this.rotate = 0;
    }


    /**
     * The two anonymous delegates override only getDelegateId and return fixed identifier strings;
     * neither adds any fill behaviour of its own.
     */
    @Override
    protected void initDelegates() {
        this.addFillDelegate = new ShapeTypeExtension.AttributeWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_FillElementData.AddFillInternal()";
            }
        };
        this.setFillDelegate = new ShapeTypeExtension.AttributeReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_FillElementData.SetFillInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_FillElementData)";
            }
        };
    }


    /**
     * No child objects are created up front; childFill exists only when parsing finds one.
     */
    @Override
    protected void createChildren() {
    }


    /**
     * Attributes are written in the same order as name-table entries 1 to 27, each one only when
     * its field is non-null or non-zero, and prefixed names such as o:href are passed as plain
     * strings.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String nodeName) {
        writer.writeStartElement(prefix, nodeName, null);
        if (this.shapeId != null)
            writer.writeUriAttribute("id", this.shapeId);
        if (this.fillType != 0)
            writer.writeUriAttribute("type", FillTypeConverter2.formatFillType(this.fillType));
        if (this.onOff != 0)
            writer.writeUriAttribute("on", OnOffConverter.format(this.onOff));
        if (this.color != null)
            writer.writeUriAttribute("color", this.color);
        if (this.opacity != null)
            writer.writeUriAttribute("opacity", this.opacity);
        if (this.color2 != null)
            writer.writeUriAttribute("color2", this.color2);
        if (this.src != null)
            writer.writeUriAttribute("src", this.src);
        if (this.officeHref != null)
            writer.writeUriAttribute("o:href", this.officeHref);
        if (this.altHref != null)
            writer.writeUriAttribute("o:althref", this.altHref);
        if (this.size != null)
            writer.writeUriAttribute("size", this.size);
        if (this.origin != null)
            writer.writeUriAttribute("origin", this.origin);
        if (this.position != null)
            writer.writeUriAttribute("position", this.position);
        if (this.aspect != 0)
            writer.writeUriAttribute("aspect", ImageAspectConverter.format(this.aspect));
        if (this.colors != null)
            writer.writeUriAttribute("colors", this.colors);
        if (this.angle != null)
            writer.writeUriAttribute("angle", this.angle);
        if (this.alignShape != 0)
            writer.writeUriAttribute("alignshape", OnOffConverter.format(this.alignShape));
        if (this.focus != null)
            writer.writeUriAttribute("focus", this.focus);
        if (this.focusSize != null)
            writer.writeUriAttribute("focussize", this.focusSize);
        if (this.focusPosition != null)
            writer.writeUriAttribute("focusposition", this.focusPosition);
        if (this.method != 0)
            writer.writeUriAttribute("method", FillMethodValues.format(this.method));
        if (this.detectMouseClick != 0)
            writer.writeUriAttribute("o:detectmouseclick", BoolConverter.format(this.detectMouseClick));
        if (this.title != null)
            writer.writeUriAttribute("o:title", this.title);
        if (this.opacity2 != null)
            writer.writeUriAttribute("o:opacity2", this.opacity2);
        if (this.recolor != 0)
            writer.writeUriAttribute("recolor", OnOffConverter.format(this.recolor));
        if (this.rotate != 0)
            writer.writeUriAttribute("rotate", OnOffConverter.format(this.rotate));
        if (this.relId != null) {
            // The r prefix is declared on this element only when the writer has no prefix for the
            // relationships namespace yet, which avoids a second declaration. It has to come
            // before r:id is written.
            if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
                writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            writer.writeUriAttribute("r:id", this.relId);
        }
        if (this.officeRelId != null)
            writer.writeUriAttribute("o:relid", this.officeRelId);
        // The nested fill is written after every attribute, since no attribute can follow child
        // content, and always uses prefix o and name fill.
        if (this.childFill != null) {
            this.childFill.writeElement("o", writer, "fill");
        }
        writer.writeEndElement();
    }

    /**
     * Returns the raw converter code, where 0 means the type attribute was absent or has been
     * reset.
     */
    public final int getFillType() {
        return this.fillType;
    }

    /**
     * Setting 0 makes writeElement omit the type attribute; any other value must be a code that
     * FillTypeConverter2.formatFillType accepts.
     */
    public final void setFillType(int value) {
        this.fillType = value;
    }

    public final int getOnOff() {
        return this.onOff;
    }

    /**
     * Setting 0 drops the on attribute from the output.
     */
    public final void setOnOff(int value) {
        this.onOff = value;
    }

    public final String getColor() {
        return this.color;
    }

    /**
     * Passing null drops the color attribute from the output.
     */
    public final void setColor(String value) {
        this.color = value;
    }

    public final String getOpacity() {
        return this.opacity;
    }

    public final void setOpacity(String value) {
        this.opacity = value;
    }

    public final String getColor2() {
        return this.color2;
    }

    public final void setColor2(String value) {
        this.color2 = value;
    }

    public final String getColors() {
        return this.colors;
    }

    /**
     * Passing null drops the colors attribute from the output; the text is otherwise written
     * exactly as given.
     */
    public final void setColors(String value) {
        this.colors = value;
    }

    public final String getAngle() {
        return this.angle;
    }

    public final void setAngle(String value) {
        this.angle = value;
    }

    /**
     * Passing null drops the focus attribute from the output.
     */
    public final void setFocus(String value) {
        this.focus = value;
    }

    public final void setFocusSize(String value) {
        this.focusSize = value;
    }

    public final String getFocusPosition() {
        return this.focusPosition;
    }

    public final void setFocusPosition(String value) {
        this.focusPosition = value;
    }

    /**
     * Setting 0 drops the method attribute; other values are formatted by FillMethodValues.format.
     */
    public final void setMethod(int value) {
        this.method = value;
    }

    public final String getOpacity2() {
        return this.opacity2;
    }

    public final void setOpacity2(String value) {
        this.opacity2 = value;
    }

    /**
     * Setting 0 drops the rotate attribute; other values are formatted by OnOffConverter.format.
     */
    public final void setRotate(int value) {
        this.rotate = value;
    }

    public final String getOfficeRelId() {
        return this.officeRelId;
    }

    /**
     * Passing null drops the o:relid attribute; unlike r:id, this never triggers a namespace
     * declaration.
     */
    public final void setOfficeRelId(String value) {
        this.officeRelId = value;
    }
}
