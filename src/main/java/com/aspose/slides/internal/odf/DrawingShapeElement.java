/*
 * Models a drawing shape element with 24 optional attributes, three text children and an ordered
 * list of paragraph and list children. Parsing matches attributes against one shared name table,
 * trying the local name first and then qualifiedName. It then walks the child nodes, collecting
 * text for creator, date and date-string, and builds ParagraphElement or ListElement children in
 * document order. reset supplies the markers that mean unset and a fresh children list, and
 * writeElement emits only values that differ from those markers, then the text children, then the
 * stored children in order. createChild, reached through the factory built in initDelegates,
 * appends an empty p or list child to that same list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class DrawingShapeElement extends ElementBase3 {
    /**
     * Tri-state value set through parseTriState: -1 means unset, 1 is written as true, and any
     * other value is written as false.
     */
    private byte officeDisplay;
    private String captionPointX;
    private String captionPointY;
    private String cornerRadius;
    private String svgX;
    private String svgY;
    private String svgWidth;
    private String svgHeight;
    /**
     * Unsigned 32-bit value held in a long; 4294967295 (all 32 bits set) is the unset marker and
     * suppresses draw:z-index on write.
     */
    private long zIndex;
    private String drawId;
    private String layer;
    private String styleName;
    private String classNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private String transform;
    private String shapeName;
    private String endCellAddress;
    private String endX;
    private String endY;
    /**
     * Same tri-state rule as officeDisplay, used for table:table-background.
     */
    private byte tableBackground;
    /**
     * Int code from AnchorTypeConverter; 0 is the unset value, and with it text:anchor-type is not
     * written.
     */
    private int anchorType;
    /**
     * Same unsigned 32-bit rule and 4294967295 unset marker as zIndex, used for
     * text:anchor-page-number.
     */
    private long anchorPageNumber;
    private String textStyleName;

    /**
     * Text content of the creator, date and date-string children, written back as dc:creator,
     * dc:date and meta:date-string.
     */
    private String creator;
    private String date;
    private String dateString;

    /**
     * Holds p and list children in the order they were parsed or created; writeElement dispatches
     * on each entry's name, so only entries named p or list are written.
     */
    private List<NamedValue> children;
    /**
     * Built in initDelegates; its create call goes through createChild, so each child it makes is
     * also stored in children.
     */
    private NamedValue.Factory elementCreator;

    @Override
    protected void parseElement(XmlReader reader) {
        // Remembered so the loop ends at this element's own end tag.
        final String nodeName = reader.getName();

        readAttributes(reader);

        // A self-closing element has no children or end tag, so reading further would consume the
        // parent's nodes.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skip = false;
        // after a skip the reader already stands on the next node
        while ((skip && !reader.isEof()) || reader.read()) {
            skip = false;

            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), nodeName)) {
                break;
            }

            if (reader.getNodeType() == XmlReader.ELEMENT) {
                final String localName = reader.getName();

                // Child names use indices 0 to 4 of the shared table; indices 5 to 28 have no case
                // here, so an element with one of those names is skipped like any unknown one.
                switch (attributeNames.indexOf(localName)) {
                    case 0:
                        // Starts from the element node's value, then keeps reading and appending
                        // each node's value until it reaches an end element; for content abc, the
                        // text node adds abc, and the end tag's value is appended before the loop
                        // stops.
                        creator = reader.getValue();
                        // A self-closing child has no end tag, so the collecting loop must not run
                        // or it would read past the child.
                        if (reader.isEmptyElement()) {
                            break;
                        }

                        while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();

                            creator = StringHelper.concat6(creator, reader.getValue());
                        }
                        break;

                    case 1:
                        // Collects text the same way as creator, into date.
                        date = reader.getValue();
                        if (reader.isEmptyElement()) {
                            break;
                        }

                        while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();

                            date = StringHelper.concat6(date, reader.getValue());
                        }
                        break;

                    case 2:
                        // Collects text the same way as creator, into dateString.
                        dateString = reader.getValue();
                        if (reader.isEmptyElement()) {
                            break;
                        }

                        while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();

                            dateString = StringHelper.concat6(dateString, reader.getValue());
                        }
                        break;

                    case 3: {
                        // Parsed by ParagraphElement from the current reader position and stored
                        // under the name p, so it keeps its order relative to list children.
                        final ParagraphElement paragraph = new ParagraphElement(reader);
                        children.addItem(new NamedValue("p", paragraph));
                        break;
                    }

                    case 4: {
                        // Parsed by ListElement and stored under the name list, in the same shared
                        // list as the paragraphs.
                        final ListElement list = new ListElement(reader);
                        children.addItem(new NamedValue("list", list));
                        break;
                    }

                    default:
                        // Unknown children are dropped; the flag makes the loop test the node that
                        // skip left the reader on, instead of reading past it.
                        reader.skip();
                        skip = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Only an attribute named exactly xmlns is passed over; prefixed declarations still go
            // through both lookups.
            if ("xmlns".equals(reader.getName())) {
                continue;
            }

            boolean parsed = true;
            // Attribute indices run from 5 to 28; any miss on the local name sets parsed to false
            // so the retry below tries qualifiedName(reader) against the same cases.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 5:
                    officeDisplay = parseTriState(reader.getValue());
                    break;

                case 6:
                    captionPointX = reader.getValue();
                    break;

                case 7:
                    captionPointY = reader.getValue();
                    break;

                case 8:
                    cornerRadius = reader.getValue();
                    break;

                case 9:
                    svgX = reader.getValue();
                    break;

                case 10:
                    svgY = reader.getValue();
                    break;

                case 11:
                    svgWidth = reader.getValue();
                    break;

                case 12:
                    svgHeight = reader.getValue();
                    break;

                case 13:
                    // Masking keeps the low 32 bits, so the value acts as an unsigned int: 42
                    // stays 42, and 4294967338 (2^32 + 42) also becomes 42.
                    zIndex = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                    break;

                case 14:
                    drawId = reader.getValue();
                    break;

                case 15:
                    layer = reader.getValue();
                    break;

                case 16:
                    styleName = reader.getValue();
                    break;

                case 17:
                    classNames = reader.getValue();
                    break;

                case 18:
                    presentationStyleName = reader.getValue();
                    break;

                case 19:
                    presentationClassNames = reader.getValue();
                    break;

                case 20:
                    transform = reader.getValue();
                    break;

                case 21:
                    shapeName = reader.getValue();
                    break;

                case 22:
                    endCellAddress = reader.getValue();
                    break;

                case 23:
                    endX = reader.getValue();
                    break;

                case 24:
                    endY = reader.getValue();
                    break;

                case 25:
                    tableBackground = parseTriState(reader.getValue());
                    break;

                case 26:
                    // The attribute text is mapped to an int code; writeElement turns it back with
                    // AnchorTypeConverter.format.
                    anchorType = AnchorTypeConverter.parse(reader.getValue());
                    break;

                case 27:
                    // Same low-32-bit masking as zIndex.
                    anchorPageNumber = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                    break;

                case 28:
                    textStyleName = reader.getValue();
                    break;
                default:
                    parsed = false;
                    break;
            }

            // retry with the resolved attribute name
            if (!parsed) {
                // This switch has no default, so a name that misses both lookups is ignored and
                // leaves every field unchanged; a repeated attribute overwrites the value read
                // before it.
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 5:
                        officeDisplay = parseTriState(reader.getValue());
                        break;

                    case 6:
                        captionPointX = reader.getValue();
                        break;

                    case 7:
                        captionPointY = reader.getValue();
                        break;

                    case 8:
                        cornerRadius = reader.getValue();
                        break;

                    case 9:
                        svgX = reader.getValue();
                        break;

                    case 10:
                        svgY = reader.getValue();
                        break;

                    case 11:
                        svgWidth = reader.getValue();
                        break;

                    case 12:
                        svgHeight = reader.getValue();
                        break;

                    case 13:
                        zIndex = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                        break;

                    case 14:
                        drawId = reader.getValue();
                        break;

                    case 15:
                        layer = reader.getValue();
                        break;

                    case 16:
                        styleName = reader.getValue();
                        break;

                    case 17:
                        classNames = reader.getValue();
                        break;

                    case 18:
                        presentationStyleName = reader.getValue();
                        break;

                    case 19:
                        presentationClassNames = reader.getValue();
                        break;

                    case 20:
                        transform = reader.getValue();
                        break;

                    case 21:
                        shapeName = reader.getValue();
                        break;

                    case 22:
                        endCellAddress = reader.getValue();
                        break;

                    case 23:
                        endX = reader.getValue();
                        break;

                    case 24:
                        endY = reader.getValue();
                        break;

                    case 25:
                        tableBackground = parseTriState(reader.getValue());
                        break;

                    case 26:
                        anchorType = AnchorTypeConverter.parse(reader.getValue());
                        break;

                    case 27:
                        anchorPageNumber = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                        break;

                    case 28:
                        textStyleName = reader.getValue();
                        break;
                }
            }
        }

        // Moves back from the last attribute to the element node, so the isEmptyElement check and
        // the read loop in parseElement see the element itself.
        reader.moveToElement();
    }

    /**
     * Builds the instance from the element the reader currently stands on, through the inherited
     * parseFrom.
     */
    public DrawingShapeElement(XmlReader reader) {
        parseFrom(reader);
    }

    public DrawingShapeElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // -1 marks both tri-state bytes as unset, so writeElement omits office:display and
        // table:table-background.
        officeDisplay = (byte) -1;
        // 4294967295 is the unset marker for both unsigned counters; writeElement compares the
        // masked value against it.
        zIndex = 4294967295L;
        tableBackground = (byte) -1;
        anchorType = 0;
        anchorPageNumber = 4294967295L;

        // A fresh list for each reset; addItem in parseElement and createChild needs it to be
        // non-null.
        children = new List<NamedValue>();
    }

    @Override
    protected void initDelegates() {
        // The factory forwards create to createChild on this instance, so each call both builds a
        // child and stores it; getDelegateId returns a fixed identifier string.
        elementCreator = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AnnotationElementData.AddTextElementsInternal(System.String)";
            }

            @Override
            public NamedValue create(String name) {
                return DrawingShapeElement.this.createChild(name);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        // Every attribute has to be written before any child element, so the steps below keep all
        // attributes ahead of the text children and the stored list.
        writer.writeStartElement(prefix, localName, null);

        if (officeDisplay != (byte) -1) {
            // Any stored value other than 1 is written as false; -1 has already been excluded by
            // the check above.
            writer.writeUriAttribute("office:display", officeDisplay == 1 ? "true" : "false");
        }

        if (captionPointX != null) {
            writer.writeUriAttribute("draw:caption-point-x", captionPointX);
        }

        if (captionPointY != null) {
            writer.writeUriAttribute("draw:caption-point-y", captionPointY);
        }

        if (cornerRadius != null) {
            writer.writeUriAttribute("draw:corner-radius", cornerRadius);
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

        // Only the low 32 bits count in this test: with the reset value 4294967295 nothing is
        // written, while a stored 7 writes 7 through uintToString.
        if ((zIndex & 4294967295L) != 4294967295L) {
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

        if (shapeName != null) {
            writer.writeUriAttribute("draw:name", shapeName);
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

        // Same tri-state output as office:display.
        if (tableBackground != (byte) -1) {
            writer.writeUriAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
        }

        // anchorType 0 is skipped as unset; other codes are formatted back to text by
        // AnchorTypeConverter.
        if (anchorType != 0) {
            writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
        }

        // Same unset test as draw:z-index, applied to the anchor page number.
        if ((anchorPageNumber & 4294967295L) != 4294967295L) {
            writer.writeUriAttribute("text:anchor-page-number", XmlValueConverter.uintToString(anchorPageNumber));
        }

        if (textStyleName != null) {
            writer.writeUriAttribute("draw:text-style-name", textStyleName);
        }

        // Text children follow all attributes, and their prefixes dc and meta are fixed here
        // rather than taken from the parsed names.
        if (creator != null) {
            writeTextElement("dc", writer, "creator", creator, false);
        }

        if (date != null) {
            writeTextElement("dc", writer, "date", date, false);
        }

        if (dateString != null) {
            writeTextElement("meta", writer, "date-string", dateString, false);
        }

        // Iterates in stored order and writes each entry with the text prefix and its stored name;
        // an entry named neither p nor list matches no case and is not written.
        final Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                final NamedValue namedValue = (NamedValue) iterator.next();
                switch (attributeNames.indexOf(namedValue.getName())) {
                    case 3: {
                        final ParagraphElement paragraph = (ParagraphElement) namedValue.getValue();
                        paragraph.writeElement("text", writer, namedValue.getName());
                        break;
                    }

                    case 4: {
                        final ListElement list = (ListElement) namedValue.getValue();
                        list.writeElement("text", writer, namedValue.getName());
                        break;
                    }
                }
            }
        } finally {
            // Runs in finally, so an iterator that implements IDisposable is disposed even when a
            // child write throws.
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Indices 0 to 4 are child element names and 5 to 28 are attribute names; the case numbers in
     * every switch of this class depend on this order, so inserting or reordering entries would
     * shift them all.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("creator", "date", "date-string", "p", "list", "office:display", "draw:caption-point-x", "draw:caption-point-y", "draw:corner-radius", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name");

    /**
     * Builds an empty child for the name p or list, appends it to children and returns it.
     */
    private NamedValue createChild(String name) {
        final NamedValue newChild;
        switch (attributeNames.indexOf(name)) {
            case 3:
                newChild = new NamedValue("p", new ParagraphElement());
                break;

            case 4:
                newChild = new NamedValue("list", new ListElement());
                break;
            default:
                // Any name other than p or list throws, with the name in the message, and nothing
                // is added to children.
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }

        children.addItem(newChild);
        return newChild;
    }

    public static abstract class ElementDelegate extends Delegate {
    }

    public static abstract class ChildFactory extends Delegate {
    }

	public static abstract class ElementFactory extends com.aspose.slides.ms.System.Delegate
	{
	}
}
