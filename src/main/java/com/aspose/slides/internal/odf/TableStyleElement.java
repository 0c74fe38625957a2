/*
 * Reads and writes a leaf element with a type, an unsigned 32-bit size and an unsigned 32-bit
 * dxfId; any child element is skipped, so only the attributes carry data. reset gives type 0, size
 * 1 and dxfId 4294967295. writeElement always writes type through TableStyleElementType.format,
 * but writes size only when it is not 1 and dxfId only when it is not the 4294967295 sentinel.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TableStyleElement extends ElementBase3 {
    private int type;
    private long size;
    private long dxfId;
    private static final AttributeNameTable attributeNames = new AttributeNameTable("type", "size", "dxfId");

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // node type 15 is an end element, 1 is an element
        while ((skipped && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(),
                    elementName)) {
                break;
            }
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The switch has no case, so every child subtree is skipped; the skipped flag then
                // makes the next pass examine the node the skip landed on instead of reading past
                // it.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0: {
                    // type holds whatever TableStyleElementType.parse maps the attribute text to,
                    // and format maps it back on write.
                    type = TableStyleElementType.parse(reader.getValue());
                    break;
                }
                case 1: {
                    // Only the low 32 bits are kept: "1" stays 1 and is later left out as the
                    // default, and "4294967297" also masks to 1 and is left out too.
                    size = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                }
                case 2: {
                    dxfId = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                }
                default:
                    handled = false;
                    break;
            }
            if (handled) {
                continue;
            }
            // This second lookup runs only when the name as written matched none of the three
            // attributes.
            switch (attributeNames.indexOf(qualifiedName(reader))) {
                case 0: {
                    type = TableStyleElementType.parse(reader.getValue());
                    break;
                }
                case 1: {
                    size = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                }
                case 2: {
                    dxfId = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                }
            }
        }

        // Moves back from the last attribute to the element, so the caller's isEmptyElement check
        // reads the element.
        reader.moveToElement();
    }

    public TableStyleElement(XmlReader reader) {
        parseFrom(reader);
    }

    public TableStyleElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        type = 0;
        // size 1 and dxfId 4294967295 are the values writeElement treats as absent.
        size = 1L;
        dxfId = 4294967295L;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String attrName) {
        writer.writeStartElement(ns, attrName, null);

        writer.writeUriAttribute("type", TableStyleElementType.format(type));
        // Masking before the comparison keeps the test in unsigned 32-bit terms.
        if ((size & 0xffffffffL) != 1L) {
            writer.writeUriAttribute("size", XmlValueConverter.uintToString(size));
        }

        if ((dxfId & 0xffffffffL) != 4294967295L) {
            writer.writeUriAttribute("dxfId", XmlValueConverter.uintToString(dxfId));
        }

        writer.writeEndElement();
    }

    public static abstract class AddTableStyleElementDelegate extends Delegate {
    }

    public static abstract class AppendTableStyleElementDelegate extends Delegate {
    }
}
