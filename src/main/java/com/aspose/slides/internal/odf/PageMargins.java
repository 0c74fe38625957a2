/*
 * Holds six margin values (left, right, top, bottom, header, footer) parsed as doubles from one
 * element's attributes and writes them back. readAttributes matches each attribute by its written
 * name, falling back to the name qualifiedName builds, and converts the value with parseDouble.
 * parseElement skips all child elements. reset starts every margin at NaN, so a margin absent from
 * the input stays NaN. writeElement always writes all six attributes in a fixed order, with no
 * default-based omission.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class PageMargins extends ElementBase3
{

    /**
     * NaN marks a margin whose attribute was not read, while a parsed 0 stays 0.
     */
    private double left;
    private double right;
    private double top;
    private double bottom;
    private double header;
    private double footer;

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Kept so the loop stops only at this element's own end tag.
        String localName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no end tag; returning here keeps the loop from reading past
        // it.
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skipped element the reader already stands on the next node, so it is only read again at EOF
        for(boolean unknownElement = false; !unknownElement ? reader.read(): !reader.isEof() || reader.read(); ) {
            unknownElement = false;

            // 15 = end element, 1 = element
            if(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), localName)) {
                break;
            }

            if(reader.getNodeType() == XmlReader.ELEMENT) {
                // No child case exists, so every child element is skipped along with its content.
                switch(this.nameTable.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        unknownElement = true;
                }
            }
        }

    }

    private static final AttributeNameTable nameTable = new AttributeNameTable("left", "right", "top", "bottom", "header", "footer");

    private void readAttributes(XmlReader reader)
    {
        while(reader.moveToNextAttribute()) {
            // xmlns-prefixed attributes are namespace declarations, not margins.
            if("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean isKnownAttr = true;
            // Table indexes follow the order left, right, top, bottom, header, footer; e.g. an
            // attribute named top gets index 2 and sets top.
            switch(this.nameTable.indexOf(reader.getName())) {
                case 0:
                    this.left = this.parseDouble(reader.getValue());
                    break;
                case 1:
                    this.right = this.parseDouble(reader.getValue());
                    break;
                case 2:
                    this.top = this.parseDouble(reader.getValue());
                    break;
                case 3:
                    this.bottom = this.parseDouble(reader.getValue());
                    break;
                case 4:
                    this.header = this.parseDouble(reader.getValue());
                    break;
                case 5:
                    this.footer = this.parseDouble(reader.getValue());
                    break;
                default:
                    isKnownAttr = false;
            }

            if(!isKnownAttr) {
                // When the written name did not match, the same six cases are tried with
                // qualifiedName; a miss here ignores the attribute.
                switch(this.nameTable.indexOf(this.qualifiedName(reader))) {
                    case 0:
                        this.left = this.parseDouble(reader.getValue());
                        break;
                    case 1:
                        this.right = this.parseDouble(reader.getValue());
                        break;
                    case 2:
                        this.top = this.parseDouble(reader.getValue());
                        break;
                    case 3:
                        this.bottom = this.parseDouble(reader.getValue());
                        break;
                    case 4:
                        this.header = this.parseDouble(reader.getValue());
                        break;
                    case 5:
                        this.footer = this.parseDouble(reader.getValue());
                }
            }
        }

        // Leaves the reader on the element so parseElement's isEmptyElement check and child loop
        // start from it.
        reader.moveToElement();
    }


    public PageMargins()
    {
        initDefaults();
    }


    @Override
    protected void reset()
    {
        // All six start as NaN; each parsed attribute replaces one, and the rest keep NaN.
        this.left = Double.NaN;
        this.right = Double.NaN;
        this.top = Double.NaN;
        this.bottom = Double.NaN;
        this.header = Double.NaN;
        this.footer = Double.NaN;
    }


    @Override
    protected void initDelegates()
    {
    }


    @Override
    protected void createChildren()
    {
    }


    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Written unconditionally and in this order; a margin never read is passed to
        // doubleToString as NaN.
        writer.writeUriAttribute("left", XmlValueConverter.doubleToString(this.left));
        writer.writeUriAttribute("right", XmlValueConverter.doubleToString(this.right));
        writer.writeUriAttribute("top", XmlValueConverter.doubleToString(this.top));
        writer.writeUriAttribute("bottom", XmlValueConverter.doubleToString(this.bottom));
        writer.writeUriAttribute("header", XmlValueConverter.doubleToString(this.header));
        writer.writeUriAttribute("footer", XmlValueConverter.doubleToString(this.footer));
        writer.writeEndElement();
    }

    public PageMargins(XmlReader reader)
    {
        parseFrom(reader);
    }

    public abstract static class AddDelegate extends DelegateBase {
        public AddDelegate() {
        }
    }

    public abstract static class AppendDelegate extends DelegateBase {
        public AppendDelegate() {
        }

        public abstract void invoke(PageMargins element);
    }
}
