/*
 * Reads a fill element from an XmlReader and writes it back out. parseElement captures the element
 * name, lets readAttributes copy each recognised attribute into a field, and then consumes any
 * child content until the matching end tag. writeElement later emits those same fields as
 * attributes. Attribute names map to switch indexes through a shared name table, with a second
 * lookup by qualified name when the first one misses. Most values are kept as raw strings, while
 * the on/off and fill-type values pass through converters into ints, where 0 means the attribute
 * is absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VmlFill extends ElementBase3 {
    private String id;
    /**
     * This field and type and obscured are set by converters; writeElement treats 0 as unset, so a
     * value that converts to 0 is never written back.
     */
    private int onValue;
    private int type;
    private int obscured;
    private String color;
    private String opacity;
    private String offset;
    private String color2;
    private String offset2;
    private String origin;
    private String matrix;

    /**
     * The order of names fixes the case numbers in readAttributes. For example, "color" sits at
     * position 4 and lands in case 4, so inserting a name shifts every later case.
     */
    private static final AttributeNameTable attributeNames =
        new AttributeNameTable("id", "on", "type", "obscured", "color", "opacity", "offset", "color2", "offset2",
                               "origin", "matrix");

    @Override
    protected void parseElement(final XmlReader reader) {
        // The name is taken before readAttributes moves the reader onto attributes, because the
        // loop below needs the element's own name to recognise its end tag.
        final String elemName = reader.getLocalName();
        readAttributes(reader);

        // An empty element has no end tag, so without this return the loop would read on into the
        // nodes that follow it.
        if (reader.isEmptyElement()) {
            return;
        }

        // A skipped child already moved the reader, so only read again when nothing was skipped.
        boolean freeCurrentElement = false;
        // The loop ends at an end element whose local name equals elemName, or when read() reports
        // no more input. After a skip that reached EOF, the test falls through to read(), which
        // then ends it.
        while ((freeCurrentElement && !reader.isEof() || reader.read()) &&
               (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elemName))) {
            freeCurrentElement = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The table holds attribute names and the switch has only a default branch, so
                // every child element is skipped whole, whatever its name.
                int index = attributeNames.indexOf(reader.getLocalName());
                switch (index) {
                    default:
                        // skip() already leaves the reader on the next node. Setting
                        // freeCurrentElement stops the next loop test from calling read() and
                        // stepping past that node.
                        reader.skip();
                        freeCurrentElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(final XmlReader reader) {
        // Each attribute is tried first by its raw name, then by its qualified name. A name found
        // in neither lookup is ignored.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations hold no fill data, so they are passed over before any lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // This stays true only when a case matched, so the retry lookup below runs just for
            // names the first lookup missed.
            boolean valueRead = true;
            int index = attributeNames.indexOf(reader.getName());
            switch (index) {
                case 0: {
                    this.id = reader.getValue();
                    break;
                }
                case 1: {
                    this.onValue = OnOffConverter.parse(reader.getValue());
                    break;
                }
                case 2: {
                    this.type = FillTypeConverter2.parseFillType(reader.getValue());
                    break;
                }
                case 3: {
                    this.obscured = OnOffConverter.parse(reader.getValue());
                    break;
                }
                case 4: {
                    this.color = reader.getValue();
                    break;
                }
                case 5: {
                    this.opacity = reader.getValue();
                    break;
                }
                case 6: {
                    this.offset = reader.getValue();
                    break;
                }
                case 7: {
                    this.color2 = reader.getValue();
                    break;
                }
                case 8: {
                    this.offset2 = reader.getValue();
                    break;
                }
                case 9: {
                    this.origin = reader.getValue();
                    break;
                }
                case 10: {
                    this.matrix = reader.getValue();
                    break;
                }
                default: {
                    valueRead = false;
                    break;
                }
            }
            if (valueRead) {
                continue;
            }

            // Retry the lookup with the namespace-qualified attribute name.
            index = attributeNames.indexOf(qualifiedName(reader));
            // There is no default branch here, so an index that matches no case leaves every field
            // unchanged.
            switch (index) {
                case 0:
                    this.id = reader.getValue();
                    break;
                case 1:
                    this.onValue = OnOffConverter.parse(reader.getValue());
                    break;
                case 2:
                    this.type = FillTypeConverter2.parseFillType(reader.getValue());
                    break;
                case 3:
                    this.obscured = OnOffConverter.parse(reader.getValue());
                    break;
                case 4:
                    this.color = reader.getValue();
                    break;
                case 5:
                    this.opacity = reader.getValue();
                    break;
                case 6:
                    this.offset = reader.getValue();
                    break;
                case 7:
                    this.color2 = reader.getValue();
                    break;
                case 8:
                    this.offset2 = reader.getValue();
                    break;
                case 9:
                    this.origin = reader.getValue();
                    break;
                case 10:
                    this.matrix = reader.getValue();
                    break;
            }
        }
        // This returns the reader from its last attribute to the element node, so the
        // isEmptyElement check and the read loop in parseElement start from the element itself.
        reader.moveToElement();
    }

    public VmlFill(final XmlReader reader) {
        parseFrom(reader);
    }

    public VmlFill() {
        initDefaults();
    }

    /**
     * Only the int fields are cleared, to the 0 that writeElement reads as absent; the string
     * fields keep their values.
     */
    @Override
    protected void reset() {
        this.onValue = 0;
        this.type = 0;
        this.obscured = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    /**
     * Writes the start tag, then each attribute only if its string is non-null or its int is
     * non-zero, and closes without children. For example, a fill parsed from color="red" alone
     * writes back just the color attribute.
     */
    @Override
    public void writeElement(final String prefix, final UriMappingWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);

        if (this.id != null) {
            writer.writeUriAttribute("id", this.id);
        }
        if (this.onValue != 0) {
            writer.writeUriAttribute("on", OnOffConverter.format(this.onValue));
        }
        if (this.type != 0) {
            writer.writeUriAttribute("type", FillTypeConverter2.formatFillType(this.type));
        }
        if (this.obscured != 0) {
            writer.writeUriAttribute("obscured", OnOffConverter.format(this.obscured));
        }
        if (this.color != null) {
            writer.writeUriAttribute("color", this.color);
        }
        if (this.opacity != null) {
            writer.writeUriAttribute("opacity", this.opacity);
        }
        if (this.offset != null) {
            writer.writeUriAttribute("offset", this.offset);
        }
        if (this.color2 != null) {
            writer.writeUriAttribute("color2", this.color2);
        }
        if (this.offset2 != null) {
            writer.writeUriAttribute("offset2", this.offset2);
        }
        if (this.origin != null) {
            writer.writeUriAttribute("origin", this.origin);
        }
        if (this.matrix != null) {
            writer.writeUriAttribute("matrix", this.matrix);
        }

        writer.writeEndElement();
    }
}
