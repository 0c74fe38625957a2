/*
 * Reads and writes a handle element whose nine attributes are all kept. Six are strings, invx and
 * invy are OnOffConverter codes, and switch is a BoolConverter code. Parsing matches each
 * attribute by its written name and then by the inherited qualifiedName, then skips every child
 * element up to the element's own end tag. Writing emits the attributes in table order and leaves
 * out null strings and zero codes, so 0 means unset for the three int fields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class HandleElement extends ElementBase3 {
    private String position;
    private String polar;
    private String map;
    private int invX;
    private int invY;
    private int switchType;
    private String xRange;
    private String yRange;
    private String radiusRange;
    /**
     * Array position is the switch case, running from position at 0 to radiusrange at 8; for
     * example invy is 4 and goes through OnOffConverter.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable(new String[]{"position", "polar", "map", "invx", "invy", "switch", "xrange", "yrange", "radiusrange"});

    @Override
    protected void parseElement(XmlReader reader) {
        String nodeName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        // After skip() the reader is already on the following node, so while this is true the loop
        // only checks for end of file and does not call read().
        boolean unknownAttr = false;
        // Node type 15 is the end of an element, 1 the start of a child element.
        while ((unknownAttr ? !reader.isEof() : false) || reader.read()) {
            // The loop ends on the end tag whose local name matches the saved nodeName; every
            // other node is read past.
            if (!((reader.getNodeType() == XmlReader.END_ELEMENT) && (StringHelper.areEqual(reader.getLocalName(), nodeName)))) {
                unknownAttr = false;
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    // The attribute table is reused for child names but has no cases here, so
                    // every child element, even one called position, is skipped as a whole.
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        default:
                            reader.skip();
                            unknownAttr = true;
                    }
                }
            } else
                break;
        }
    }


    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean unknownAttr = true;
            // A name that matches no case leaves unknownAttr true and triggers the second lookup
            // below.
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    this.position = reader.getValue();
                    unknownAttr = false;
                    break;
                case 1:
                    this.polar = reader.getValue();
                    unknownAttr = false;
                    break;
                case 2:
                    this.map = reader.getValue();
                    unknownAttr = false;
                    break;
                case 3:
                    this.invX = OnOffConverter.parse(reader.getValue());
                    unknownAttr = false;
                    break;
                case 4:
                    this.invY = OnOffConverter.parse(reader.getValue());
                    unknownAttr = false;
                    break;
                case 5:
                    // switch uses BoolConverter, unlike invx and invy, and writeElement formats it
                    // back the same way.
                    this.switchType = BoolConverter.parse(reader.getValue());
                    unknownAttr = false;
                    break;
                case 6:
                    this.xRange = reader.getValue();
                    unknownAttr = false;
                    break;
                case 7:
                    this.yRange = reader.getValue();
                    unknownAttr = false;
                    break;
                case 8:
                    this.radiusRange = reader.getValue();
                    unknownAttr = false;
                    break;
            }
            if (unknownAttr) {
                // Fallback lookup with qualifiedName(reader). The cases repeat the first switch,
                // so a match by either name fills the same field, and a name unmatched both times
                // is dropped.
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        this.position = reader.getValue();
                        break;
                    case 1:
                        this.polar = reader.getValue();
                        break;
                    case 2:
                        this.map = reader.getValue();
                        break;
                    case 3:
                        this.invX = OnOffConverter.parse(reader.getValue());
                        break;
                    case 4:
                        this.invY = OnOffConverter.parse(reader.getValue());
                        break;
                    case 5:
                        this.switchType = BoolConverter.parse(reader.getValue());
                        break;
                    case 6:
                        this.xRange = reader.getValue();
                        break;
                    case 7:
                        this.yRange = reader.getValue();
                        break;
                    case 8:
                        this.radiusRange = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader to the element node so that parseElement's isEmptyElement check
        // applies to the element and not to its last attribute.
        reader.moveToElement();
    }

    public HandleElement(XmlReader reader) {
        parseFrom(reader);
    }

    public HandleElement() {
        initDefaults();
    }


    @Override
    protected void reset() {
        // Zero codes are omitted by writeElement, so after reset invx, invy and switch are not
        // written; the string fields keep their values.
        this.invX = 0;
        this.invY = 0;
        this.switchType = 0;
    }


    @Override
    protected void initDelegates() {
    }


    @Override
    protected void createChildren() {
    }


    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String nodeName) {
        writer.writeStartElement(prefix, nodeName, null);
        if (this.position != null)
            writer.writeUriAttribute("position", this.position);
        if (this.polar != null)
            writer.writeUriAttribute("polar", this.polar);
        if (this.map != null)
            writer.writeUriAttribute("map", this.map);
        // A zero code means unset; for example, an invx of 0 writes no invx attribute at all.
        if (this.invX != 0)
            writer.writeUriAttribute("invx", OnOffConverter.format(this.invX));
        if (this.invY != 0)
            writer.writeUriAttribute("invy", OnOffConverter.format(this.invY));
        // A zero switchType writes no switch attribute, and a non-zero code is formatted back
        // through BoolConverter.
        if (this.switchType != 0)
            writer.writeUriAttribute("switch", BoolConverter.format(this.switchType));
        if (this.xRange != null)
            writer.writeUriAttribute("xrange", this.xRange);
        if (this.yRange != null)
            writer.writeUriAttribute("yrange", this.yRange);
        if (this.radiusRange != null)
            writer.writeUriAttribute("radiusrange", this.radiusRange);
        writer.writeEndElement();
    }

    /**
     * Passing null removes position from the written output.
     */
    public final void setPosition(String value) {
        this.position = value;
    }

    /**
     * Passing null removes xrange from the written output.
     */
    public final void setXRange(String value) {
        this.xRange = value;
    }

    /**
     * Factory delegate whose create() returns a HandleElement.
     */
    public static abstract class AddDelegate extends Delegate {
        public abstract HandleElement create();
    }

    public static abstract class AppendDelegate extends Delegate {
    }
}
