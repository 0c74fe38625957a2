/*
 * Holds a single 32-bit colour value that is read from the rgb attribute of the current element.
 * readAttributes parses rgb as hexadecimal into value. It matches the attribute's reader name
 * first and then its qualified name. All child elements are skipped. writeElement writes rgb back
 * as eight uppercase hex digits unless value still holds the marker that reset sets.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.UInt32;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RgbColorElement extends ElementBase3 {
    /**
     * A long holds the full unsigned 32-bit range. Because 0xFFFFFFFF is the unset marker, an rgb
     * of FFFFFFFF is omitted on write.
     */
    private long value;

    /**
     * This table is used here for attribute names: index 0 is the rgb attribute. In parseElement
     * no index has a case, so every child falls to the default and is skipped.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable(new String[]{"rgb"});

    @Override
    protected void parseElement(XmlReader reader) {
        boolean cycleEnd = false;
        String str1 = reader.getLocalName();

        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skipped child the reader already stands on the next node, so no read is needed.
        while ((cycleEnd && !reader.isEof()) || reader.read()) {
            // 15: end element, 1: element
            if ((reader.getNodeType() == XmlReader.END_ELEMENT) && (StringHelper.equalsOrdinal(reader.getLocalName(), str1)))
                break;

            cycleEnd = false;
            switch (reader.getNodeType()) {
                case XmlReader.ELEMENT:
                    switch (childNames.indexOf(reader.getLocalName())) {
                        default:
                            reader.skip();
                            cycleEnd = true;
                    }
            }

        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no colour data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            switch (childNames.indexOf(reader.getName())) {
                case 0:
                    // 515: hexadecimal number style
                    this.value = UInt32.parse(reader.getValue(), 515);
                    break;
                default:
                    matched = false;
            }

            // A second lookup by qualifiedName gives the rgb attribute another chance when its
            // reader name did not match.
            if (!matched) {
                switch (childNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        this.value = UInt32.parse(reader.getValue(), 515);
                }
            }

        }

        // Returns the reader from the attribute nodes to the element itself, so that
        // isEmptyElement and the child loop in parseElement see the element.
        reader.moveToElement();
    }

    public RgbColorElement(XmlReader reader) {
        parseFrom(reader);
    }

    public RgbColorElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // 0xFFFFFFFF marks an unset value
        this.value = 4294967295L;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String ln) {
        writer.writeStartElement(prefix, ln, null);
        // For example, a value of 0x00FF8000 is written as rgb="00FF8000"; the X8 format pads to
        // eight digits and keeps the leading zeros.
        if ((this.value & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeUriAttribute("rgb", UInt32.format(this.value & 0xFFFFFFFFL & 0xFFFFFFFFL, "X8"));
        }
        writer.writeEndElement();
    }

    public static abstract class SetRgbDelegate extends Delegate {
    }

    public static abstract class AddRgbDelegate extends Delegate {
    }
}
