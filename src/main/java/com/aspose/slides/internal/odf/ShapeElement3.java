/*
 * Keeps the position, size, style, layer and anchoring attributes of a drawing element, plus its
 * title and desc texts, and writes them back out. parseElement stores recognised attributes
 * through readAttributes, then reads title and desc children as text and discards every other
 * child up to the element's own end tag. reset gives the numeric and tri-state fields marker
 * values meaning absent. writeElement emits an attribute only when its field differs from that
 * marker or, for strings, is non-null, and writes title and desc last as child elements.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ShapeElement3 extends ElementBase3 {
    /**
     * Holds an unsigned 32-bit value in a long; 4294967295 (0xFFFFFFFF) marks it unset, and zIndex
     * and anchorPageNumber follow the same rule.
     */
    private long pageNumber;

    private String svgX;

    private String svgY;

    private String svgWidth;

    private String svgHeight;

    /**
     * Index from PlaceholderTypes.toIndex; 0 means absent and is not written.
     */
    private int presentationClass;

    /**
     * Tri-state: -1 is unset, 1 is written as true and any other value as false; userTransformed
     * and tableBackground use the same encoding.
     */
    private byte placeholder;

    private byte userTransformed;

    private long zIndex;

    private String drawId;

    private String layer;

    private String styleName;

    private String classNames;

    private String presentationStyleName;

    private String presentationClassNames;

    private String transform;

    private String drawName;

    private String endCellAddress;

    private String endX;

    private String endY;

    private byte tableBackground;

    /**
     * Code from AnchorTypeConverter.parse; 0 suppresses the attribute on output.
     */
    private int anchorType;

    private long anchorPageNumber;

    private String captionId;

    private String title;

    private String desc;

    /**
     * The order fixes the indexes used by the switches: 0 and 1 are child local names matched in
     * parseElement, 2 through 25 are attribute names matched in readAttributes. An attribute named
     * exactly title or desc finds index 0 or 1, which neither attribute switch handles, so it is
     * ignored.
     */
    private static final AttributeNameTable attributeNames
            = new AttributeNameTable("title", "desc", "draw:page-number", "svg:x", "svg:y", "svg:width", "svg:height"
            , "presentation:class", "presentation:placeholder", "presentation:user-transformed", "draw:z-index", "draw:id"
            , "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names"
            , "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background"
            , "text:anchor-type", "text:anchor-page-number", "draw:caption-id");

    @Override
    protected void parseElement(XmlReader reader) {
        // Captured because the loop returns only at an end tag with this same local name.
        final String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean contentRead = false;
        // after a skipped child the reader already stands on the next node
        while ((contentRead && !reader.isEof()) || reader.read()) {
            contentRead = false;
            switch (reader.getNodeType()) {
                case XmlReader.ELEMENT:
                    // Children are matched by local name alone, so a title or desc element is
                    // taken whatever prefix it carries.
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // readString collects the leading text, and the loop below keeps
                            // advancing and appending further text until the reader rests on an
                            // end tag, so text broken up by other nodes ends up in one string.
                            title = reader.readString();
                            if (!reader.isEmptyElement()) {
                                while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                                    reader.read();
                                    title = StringHelper.concat6(title, reader.readString());
                                }
                            }

                            break;
                        case 1:
                            desc = reader.readString();
                            if (!reader.isEmptyElement()) {
                                while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                                    reader.read();
                                    desc = StringHelper.concat6(desc, reader.readString());
                                }
                            }

                            break;
                        default:
                            // Any other child is dropped with its whole subtree.
                            reader.skip();
                            contentRead = true;
                            break;
                    }

                    // After title or desc the next pass of the loop reads past the end tag the
                    // text loop stopped on.
                    continue;
                case XmlReader.END_ELEMENT:
                    // End tags with another name are passed over and reading continues.
                    if (StringHelper.equalsOrdinal(reader.getLocalName(), startName)) {
                        return;
                    }

                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations never reach the lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean attrRead = true;

            switch (attributeNames.indexOf(reader.getName())) {
                case 2:
                    // Masking keeps the low 32 bits as an unsigned number: "7" gives 7, "-2" gives
                    // 4294967294, and "-1" gives 4294967295, the unset marker, so writeElement
                    // then leaves the attribute out.
                    pageNumber = XmlValueConverter.parseInt(reader.getValue()) & 0xffffffffL;
                    break;
                case 3:
                    svgX = reader.getValue();
                    break;
                case 4:
                    svgY = reader.getValue();
                    break;
                case 5:
                    svgWidth = reader.getValue();
                    break;
                case 6:
                    svgHeight = reader.getValue();
                    break;
                case 7:
                    presentationClass = PlaceholderTypes.toIndex(reader.getValue());
                    break;

                case 8:
                    placeholder = parseTriState(reader.getValue());
                    break;
                case 9:
                    userTransformed = parseTriState(reader.getValue());
                    break;
                case 10:
                    zIndex = XmlValueConverter.parseInt(reader.getValue()) & 0xffffffffL;
                    break;

                case 11:
                    drawId = reader.getValue();
                    break;
                case 12:
                    layer = reader.getValue();
                    break;
                case 13:
                    styleName = reader.getValue();
                    break;
                case 14:
                    classNames = reader.getValue();
                    break;
                case 15:
                    presentationStyleName = reader.getValue();
                    break;
                case 16:
                    presentationClassNames = reader.getValue();
                    break;
                case 17:
                    transform = reader.getValue();
                    break;

                case 18:
                    drawName = reader.getValue();
                    break;
                case 19:
                    endCellAddress = reader.getValue();
                    break;
                case 20:
                    endX = reader.getValue();
                    break;
                case 21:
                    endY = reader.getValue();
                    break;
                case 22:
                    tableBackground = parseTriState(reader.getValue());
                    break;

                case 23:
                    anchorType = AnchorTypeConverter.parse(reader.getValue());
                    break;
                case 24:
                    anchorPageNumber = XmlValueConverter.parseInt(reader.getValue()) & 0xffffffffL;
                    break;
                case 25:
                    captionId = reader.getValue();
                    break;
                default:
                    attrRead = false;
                    break;
            }

            // Only names missed under their written form get this second lookup under the name
            // from qualifiedName; its cases mirror the first switch, so a change to one must be
            // repeated in the other.
            if (!attrRead)
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 2:
                        pageNumber = XmlValueConverter.parseInt(reader.getValue()) & 0xffffffffL;
                        break;
                    case 3:
                        svgX = reader.getValue();
                        break;
                    case 4:
                        svgY = reader.getValue();
                        break;
                    case 5:
                        svgWidth = reader.getValue();
                        break;
                    case 6:
                        svgHeight = reader.getValue();
                        break;
                    case 7:
                        presentationClass = PlaceholderTypes.toIndex(reader.getValue());
                        break;

                    case 8:
                        placeholder = parseTriState(reader.getValue());
                        break;
                    case 9:
                        userTransformed = parseTriState(reader.getValue());
                        break;
                    case 10:
                        zIndex = XmlValueConverter.parseInt(reader.getValue()) & 0xffffffffL;
                        break;

                    case 11:
                        drawId = reader.getValue();
                        break;
                    case 12:
                        layer = reader.getValue();
                        break;
                    case 13:
                        styleName = reader.getValue();
                        break;
                    case 14:
                        classNames = reader.getValue();
                        break;
                    case 15:
                        presentationStyleName = reader.getValue();
                        break;
                    case 16:
                        presentationClassNames = reader.getValue();
                        break;
                    case 17:
                        transform = reader.getValue();
                        break;

                    case 18:
                        drawName = reader.getValue();
                        break;
                    case 19:
                        endCellAddress = reader.getValue();
                        break;
                    case 20:
                        endX = reader.getValue();
                        break;
                    case 21:
                        endY = reader.getValue();
                        break;
                    case 22:
                        tableBackground = parseTriState(reader.getValue());
                        break;

                    case 23:
                        anchorType = AnchorTypeConverter.parse(reader.getValue());
                        break;
                    case 24:
                        anchorPageNumber = XmlValueConverter.parseInt(reader.getValue()) & 0xffffffffL;
                        break;
                    case 25:
                        captionId = reader.getValue();
                        break;
                }
        }

        // Returns the reader to the element node so parseElement's isEmptyElement and later reads
        // act on the element, not on the last attribute.
        reader.moveToElement();
    }

    /**
     * Fills the fields from the reader's current element through parseFrom; the no-argument form
     * starts from initDefaults instead.
     */
    public ShapeElement3(XmlReader reader) {
        parseFrom(reader);
    }

    public ShapeElement3() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // 4294967295 is the unset marker writeElement tests for the three unsigned fields, and
        // (byte) -1 the marker for the three tri-state flags; presentationClass and anchorType use
        // 0.
        pageNumber = 4294967295L;
        presentationClass = 0;
        placeholder = (byte) -1;
        userTransformed = (byte) -1;
        zIndex = 4294967295L;
        tableBackground = (byte) -1;
        anchorType = 0;
        anchorPageNumber = 4294967295L;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // The mask applies the same unsigned 32-bit view before comparing against the unset
        // marker.
        if ((pageNumber & 0xffffffffL) != 4294967295L) {
            writer.writeUriAttribute("draw:page-number", XmlValueConverter.uintToString(pageNumber));
        }
        if (svgX != null) {
            writer.writeUriAttribute("svg:x", svgX);
        }
        if (svgY != null) {
            writer.writeUriAttribute("svg:y", svgY);
        }
        if (svgWidth != null) {
            writer.writeUriAttribute("svg:width", svgWidth);
        }
        if (svgHeight != null) {
            writer.writeUriAttribute("svg:height", svgHeight);
        }
        // 0 stands for no class; PlaceholderTypes.toName turns the stored index back into text.
        if (presentationClass != 0) {
            writer.writeUriAttribute("presentation:class", PlaceholderTypes.toName(presentationClass));
        }
        if (placeholder != (byte) -1) {
            // Only 1 becomes "true"; any other set value, such as 0, becomes "false".
            writer.writeUriAttribute("presentation:placeholder", (placeholder == 1 ? "true" : "false"));
        }
        if (userTransformed != (byte) -1) {
            writer.writeUriAttribute("presentation:user-transformed", (userTransformed == 1 ? "true" : "false"));
        }
        if ((zIndex & 0xffffffffL) != 4294967295L) {
            writer.writeUriAttribute("draw:z-index", XmlValueConverter.uintToString(zIndex));
        }
        if (drawId != null) {
            writer.writeUriAttribute("draw:id", drawId);
        }
        if (layer != null) {
            writer.writeUriAttribute("draw:layer", layer);
        }
        if (styleName != null) {
            writer.writeUriAttribute("draw:style-name", styleName);
        }
        if (classNames != null) {
            writer.writeUriAttribute("draw:class-names", classNames);
        }
        if (presentationStyleName != null) {
            writer.writeUriAttribute("presentation:style-name", presentationStyleName);
        }
        if (presentationClassNames != null) {
            writer.writeUriAttribute("presentation:class-names", presentationClassNames);
        }
        if (transform != null) {
            writer.writeUriAttribute("draw:transform", transform);
        }
        if (drawName != null) {
            writer.writeUriAttribute("draw:name", drawName);
        }
        if (endCellAddress != null) {
            writer.writeUriAttribute("table:end-cell-address", endCellAddress);
        }
        if (endX != null) {
            writer.writeUriAttribute("table:end-x", endX);
        }
        if (endY != null) {
            writer.writeUriAttribute("table:end-y", endY);
        }
        if (tableBackground != (byte) -1) {
            writer.writeUriAttribute("table:table-background", (tableBackground == 1 ? "true" : "false"));
        }
        // 0 is the unset code, and AnchorTypeConverter.format turns any other code back into text.
        if (anchorType != 0) {
            writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
        }
        if ((anchorPageNumber & 0xffffffffL) != 4294967295L) {
            writer.writeUriAttribute("text:anchor-page-number", XmlValueConverter.uintToString(anchorPageNumber));
        }
        if (captionId != null) {
            writer.writeUriAttribute("draw:caption-id", captionId);
        }
        // Title and desc follow every attribute because an XML writer cannot add attributes once
        // child content has begun; both go out under the svg prefix, since the prefix they were
        // read with is not kept.
        if (title != null) {
            writeTextElement("svg", writer, "title", title, false);
        }
        if (desc != null) {
            writeTextElement("svg", writer, "desc", desc, false);
        }
        writer.writeEndElement();
    }
}
