/*
 * Holds four boolean outline flags read from one XML element's attributes and writes them back.
 * readAttributes fills the flags, matching each attribute first by its written name and then by
 * the name qualifiedName builds. parseElement then skips every child element, since none is
 * recognised. reset sets the defaults (applyStyles false, the other three true), and writeElement
 * emits an attribute only when its flag differs from that default, so a round trip drops
 * attributes that merely restate a default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class OutlinePr extends ElementBase3
{

    private boolean applyStyles;
    private boolean summaryBelow;
    private boolean summaryRight;
    private boolean showOutlineSymbols;

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Kept to recognise this element's own closing tag, which ends the loop.
        String localName = reader.getLocalName();
        readAttributes(reader);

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
                // The switch has only a default, so every child element, whatever its name, is
                // skipped with its subtree.
                switch(this.nameTable.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        unknownElement = true;
                }
            }
        }

    }

    private static final AttributeNameTable nameTable = new AttributeNameTable("applyStyles", "summaryBelow", "summaryRight", "showOutlineSymbols");

    private void readAttributes(XmlReader reader)
    {
        while(reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix; they are passed over so they are
            // never matched as flags.
            if("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Cleared by the default case so that an unmatched written name triggers the second
            // lookup below.
            boolean isKnownAttr = true;
            switch(this.nameTable.indexOf(reader.getName())) {
                case 0:
                    this.applyStyles = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 1:
                    this.summaryBelow = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 2:
                    this.summaryRight = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 3:
                    this.showOutlineSymbols = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    isKnownAttr = false;
            }

            if(!isKnownAttr) {
                // Second lookup by the name qualifiedName builds from the reader; if this also
                // misses, the attribute is ignored.
                switch(this.nameTable.indexOf(this.qualifiedName(reader))) {
                    case 0:
                        this.applyStyles = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 1:
                        this.summaryBelow = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 2:
                        this.summaryRight = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 3:
                        this.showOutlineSymbols = XmlValueConverter.parseBoolean(reader.getValue());
                }
            }
        }

        // Returns the reader from the last attribute to the element node, which the isEmptyElement
        // check and child loop in parseElement need as their starting point.
        reader.moveToElement();
    }


    public OutlinePr()
    {
        initDefaults();
    }


    @Override
    protected void reset()
    {
        // These defaults are what writeElement compares against when deciding which attributes to
        // leave out.
        this.applyStyles = false;
        this.summaryBelow = true;
        this.summaryRight = true;
        this.showOutlineSymbols = true;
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
        // Only non-default values are written, so this ternary always yields 1 here; e.g.
        // applyStyles true writes applyStyles="1".
        if(this.applyStyles) {
            writer.writeUriAttribute("applyStyles", this.applyStyles ? "1" : "0");
        }

        // The other three flags default to true, so each is written only when false, and then
        // always as "0".
        if(!this.summaryBelow) {
            writer.writeUriAttribute("summaryBelow", this.summaryBelow ? "1" : "0");
        }

        if(!this.summaryRight) {
            writer.writeUriAttribute("summaryRight", this.summaryRight ? "1" : "0");
        }

        if(!this.showOutlineSymbols) {
            writer.writeUriAttribute("showOutlineSymbols", this.showOutlineSymbols ? "1" : "0");
        }

        writer.writeEndElement();
    }

    public OutlinePr(XmlReader reader)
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
    }
}
