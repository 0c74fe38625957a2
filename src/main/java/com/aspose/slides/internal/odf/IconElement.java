/*
 * Reads and writes an icon reference made of an icon-set code and an unsigned 32-bit icon id.
 * Attributes are matched by local name first, then by qualified name if that fails, and child
 * elements are skipped. reset gives the defaults 0 and 0xFFFFFFFF, and writeElement leaves out
 * iconId while it still equals 0xFFFFFFFF.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class IconElement extends ElementBase3 {
    /**
     * Integer code produced by IconSetType.parse and turned back into text by IconSetType.format
     * when writing.
     */
    private int iconSet;

    private long iconId;

    private static final AttributeNameTable attributeNames = new AttributeNameTable(
            "iconSet",
            "iconId"
    );

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getName();
        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        {
            boolean _skipReading = false;

            while ((_skipReading && !reader.isEof()) || reader.read()) {
                _skipReading = false;

                // 15: end element
                if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                        StringHelper.equalsOrdinal(reader.getName(), elementName)) {
                    break;
                }

                // 1: element
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    // No case matches here, so every child element is skipped.
                    switch (attributeNames.lookup(reader.getName())) {
                        default: {
                            reader.skip();
                            _skipReading = true;
                        }
                        break;
                    }
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName())) {
                continue;
            }

            boolean done = true;

            switch (attributeNames.lookup(reader.getLocalName())) {
                // iconSet
                case 0: {
                    iconSet = IconSetType.parse(reader.getValue());
                }
                break;

                // iconId
                case 1: {
                    // Masking keeps the low 32 bits. A parsed -1 becomes 4294967295, which
                    // writeElement then treats like an unset id and omits.
                    iconId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                }
                break;

                default: {
                    done = false;
                }
                break;
            }

            if (done) {
                continue;
            }

            // Reached only when the local name matched neither case; a name that fails both
            // lookups is ignored.
            switch (attributeNames.lookup(qualifiedName(reader))) {
                // iconSet
                case 0: {
                    iconSet = IconSetType.parse(reader.getValue());
                }
                break;

                // iconId
                case 1: {
                    iconId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                }
                break;
            }
        }

        reader.moveToElement();
    }

    public IconElement(XmlReader reader) {
        super();
        parseFrom(reader);
    }

    public IconElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        iconSet = 0;
        // With this starting value, a parsed element that lacks iconId writes no iconId attribute.
        iconId = 0xFFFFFFFFL;
    }

    // delegates for child items
    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String namespacePrefix, UriMappingWriter writer, String elementName) {
        writer.writeStartElement(namespacePrefix, elementName, null);

        // Written every time, including the default code 0.
        writer.writeUriAttribute("iconSet", IconSetType.format(iconSet));

        // 0xFFFFFFFF marks an unset icon id
        if ((iconId & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("iconId", XmlValueConverter.uintToString(iconId));
        }

        writer.writeEndElement();
    }
}
