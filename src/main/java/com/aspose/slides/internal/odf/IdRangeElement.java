/*
 * Reads an attribute-only element carrying id, min and max as unsigned 32-bit numbers and the man
 * and pt flags; any child elements are skipped. writeElement writes back only the attributes that
 * differ from the zero or false defaults set in reset. Absent attributes and explicit zero or
 * false values therefore produce the same output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class IdRangeElement extends ElementBase3 {
    /**
     * id, min and max each hold an unsigned 32-bit value in a long; 0 is both the default and the
     * value that is omitted on write.
     */
    private long id;
    private long min;
    private long max;
    private boolean man;
    private boolean pt;
    /**
     * Only attribute names are meaningful here; child element names are looked up in the same
     * table, but every child is skipped anyway.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("id", "min", "max", "man", "pt");

    @Override
    protected void parseElement(XmlReader reader) {
        String end = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement())
            return;
        // set after skipping an unknown child, when the reader already stands on the next node
        boolean flag = false;
        // After skip() the reader already stands on the next node, so the loop reuses that node
        // instead of calling read().
        while (flag && !reader.isEof() || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), end))
                break;

            flag = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // This switch has only a default branch, so every child element, whatever its
                // name, is skipped with its subtree.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean flag = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    // The mask keeps the low 32 bits, so "4294967297" stores 1 and "-1" stores
                    // 4294967295.
                    id = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                    break;
                case 1:
                    min = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                    break;
                case 2:
                    max = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                    break;
                case 3:
                    man = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 4:
                    pt = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    flag = false;
                    break;
            }

            if (!flag) {
                // Retries an attribute that did not match by plain name with qualifiedName; any
                // remaining attribute is ignored.
                switch (attributeNames.indexOf(this.qualifiedName(reader))) {
                    case 0:
                        id = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                        break;
                    case 1:
                        min = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                        break;
                    case 2:
                        max = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                        break;
                    case 3:
                        man = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 4:
                        pt = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                }
            }
        }

        // Returns the reader to the element node before parseElement tests isEmptyElement.
        reader.moveToElement();
    }

    public IdRangeElement(XmlReader reader) {
        this.parseFrom(reader);
    }

    public IdRangeElement() {
        this.initDefaults();
    }

    @Override
    protected void reset() {
        // All fields are reset to zero or false. These defaults also decide what writeElement
        // omits, so changing one changes the output.
        id = 0L;
        min = 0L;
        max = 0L;
        man = false;
        pt = false;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String nsPrefix, UriMappingWriter out, String elementName) {
        out.writeStartElement(nsPrefix, elementName, null);
        // The mask-and-compare means only a nonzero low 32-bit value is written; an explicit
        // id="0" is dropped on output.
        if ((this.id & 4294967295L) != 0)
            out.writeUriAttribute("id", XmlValueConverter.uintToString(this.id));
        if ((this.min & 4294967295L) != 0)
            out.writeUriAttribute("min", XmlValueConverter.uintToString(this.min));
        if ((this.max & 4294967295L) != 0)
            out.writeUriAttribute("max", XmlValueConverter.uintToString(this.max));
        // man and pt are written only when true, so the ternaries always yield "1".
        if (this.man)
            out.writeUriAttribute("man", this.man ? "1" : "0");
        if (this.pt)
            out.writeUriAttribute("pt", this.pt ? "1" : "0");
        out.writeEndElement();
    }

    public static abstract class SetDelegate extends Delegate {
    }

    public static abstract class AddDelegate extends Delegate {
    }
}
