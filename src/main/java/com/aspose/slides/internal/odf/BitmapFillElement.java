/*
 * Reads and writes a bitmap fill element. Attributes for repeat mode, position, filter, opacity
 * and an xlink reference are stored on fields, and the text of a binary-data child is gathered
 * into data. parseElement first calls readAttributes, then walks the child nodes until the
 * element's own end tag. writeElement writes the fields back, leaving out any attribute whose
 * value equals the default that reset assigns. Enumerated attributes are held as integer codes
 * made by the converter classes and turned back into strings by their format methods.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BitmapFillElement extends ElementBase3 {
    private int repeat;
    private String position;
    private String filterName;
    private String opacity;
    private String href;
    private int type;
    private int show;
    private int actuate;
    private String data;
    /**
     * The default codes are taken from the converters once, at class load, so the comparisons in
     * writeElement match whatever code parse gives for "repeat" and "simple".
     */
    public static final int repeatDefault = RepeatConverter.parse("repeat");
    public static final int typeDefault = XlinkTypeConverter.parse("simple");
    private static final AttributeNameTable attributeNames;

    static {
        // Index 0 names the binary-data child and has a case only in parseElement; indices 1 to 8
        // name the attributes handled in readAttributes.
        attributeNames = new AttributeNameTable("binary-data", "style:repeat",
            "style:position", "style:filter-name", "draw:opacity", "xlink:href", "xlink:type",
            "xlink:show", "xlink:actuate");
    }

    @Override
    protected void parseElement(XmlReader reader) {
        final String elementName = reader.getName();
        // Attributes are read first because readAttributes returns the reader to the element node,
        // where isEmptyElement can still be asked.
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean emptyFlag = false;
        // After reader.skip() the reader already sits on the next node, so emptyFlag makes the
        // loop handle that node instead of calling read() and passing over it.
        while ((emptyFlag && !reader.isEof()) || reader.read()) {
            emptyFlag = false;
            switch (reader.getNodeType()) {
            case XmlReader.ELEMENT:
                switch (attributeNames.indexOf(reader.getName())) {

                case 0:
                    // Starts from the element node's own value; the inner loop then appends each
                    // following node's value, including the closing tag's.
                    data = reader.getValue();
                    if (reader.isEmptyElement()) {
                        break;
                    }

                    {
                        // collect the text content up to the closing tag
                        while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                            reader.read();
                            data = StringHelper.concat6(data, reader.getValue());
                        }
                        break;
                    }

                default:
                    reader.skip();
                    emptyFlag = true;
                    break;
                }
                break;

            case XmlReader.END_ELEMENT:
                // Only an end tag with the same name as the element that started parsing ends the
                // loop; other end tags are passed over.
                if (StringHelper.equalsOrdinal(reader.getName(), elementName)) {
                    return;
                }
                break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Only the unprefixed namespace declaration is skipped; every other attribute goes
            // through the lookups below.
            if ("xmlns".equals(reader.getName())) {
                continue;
            }
            // Stays true only when the local-name lookup finds a handled index; index 0 and
            // unknown names both reach default and start the second lookup.
            boolean matched = true;
            switch (attributeNames.indexOf(reader.getLocalName())) {
            case 1:
                repeat = RepeatConverter.parse(reader.getValue());
                break;

            case 2:
                position = reader.getValue();
                break;

            case 3:
                filterName = reader.getValue();
                break;

            case 4:
                opacity = reader.getValue();
                break;

            case 5:
                href = reader.getValue();
                break;

            case 6:
                type = XlinkTypeConverter.parse(reader.getValue());
                break;

            case 7:
                show = OdfXlinkShowConverter.parse(reader.getValue());
                break;

            case 8:
                actuate = ActuateConverter.parse(reader.getValue());
                break;

            default:
                matched = false;
                break;
            }

            // retry with the attribute name as resolved by the base class
            if (!matched) {
                // An attribute that is unmatched here too is ignored, and its field keeps its
                // earlier value.
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                case 1:
                    repeat = RepeatConverter.parse(reader.getValue());
                    break;

                case 2:
                    position = reader.getValue();
                    break;

                case 3:
                    filterName = reader.getValue();
                    break;

                case 4:
                    opacity = reader.getValue();
                    break;

                case 5:
                    href = reader.getValue();
                    break;

                case 6:
                    type = XlinkTypeConverter.parse(reader.getValue());
                    break;

                case 7:
                    show = OdfXlinkShowConverter.parse(reader.getValue());
                    break;

                case 8:
                    actuate = ActuateConverter.parse(reader.getValue());
                    break;
                }
            }
        }
        // Moves the reader from its last attribute back to the element node, which parseElement
        // needs for isEmptyElement and for further reads.
        reader.moveToElement();
    }

    public BitmapFillElement(XmlReader reader) {
        parseFrom(reader);
    }

    public BitmapFillElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // These are exactly the values writeElement omits, so a reset element writes none of these
        // four attributes; the string fields are left untouched.
        repeat = repeatDefault;
        type = typeDefault;
        show = 0;
        actuate = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String namespaceUri, UriMappingWriter writer, String name) {
        // All attributes are written before the binary-data child because an XML writer cannot add
        // attributes once element content has started.
        writer.writeStartElement(namespaceUri, name, null);
        if (repeat != repeatDefault) {
            writer.writeUriAttribute("style:repeat", RepeatConverter.format(repeat));
        }
        // Unlike the other optional attributes, position is written with no null check.
        writer.writeUriAttribute("style:position", position);
        if (filterName != null) {
            writer.writeUriAttribute("style:filter-name", filterName);
        }
        if (opacity != null) {
            writer.writeUriAttribute("draw:opacity", opacity);
        }
        if (href != null) {
            writer.writeUriAttribute("xlink:href", href);
        }
        if (type != typeDefault) {
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
        }
        if (show != 0) {
            writer.writeUriAttribute("xlink:show", OdfXlinkShowConverter.format(show));
        }
        if (actuate != 0) {
            writer.writeUriAttribute("xlink:actuate", ActuateConverter.format(actuate));
        }
        if (data != null) {
            writeTextElement("office", writer, "binary-data", data, false);
        }
        writer.writeEndElement();
    }

    public final int getRepeat() {
        return repeat;
    }

    public final String getHref() {
        return href;
    }

    public static abstract class StartHandler extends DelegateBase {
    }

    public static abstract class EndHandler extends DelegateBase {
    }
}
