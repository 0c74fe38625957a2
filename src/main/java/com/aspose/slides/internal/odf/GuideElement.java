/*
 * Holds one guide, an orientation plus a position, read from and written to XML attributes. The
 * position is stored as the attribute's number divided by 12700, then multiplied back and rounded
 * on output. Attributes equal to their defaults are left out when writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class GuideElement extends ElementData {

    public GuideElement(XmlReader reader) {
        readFrom(reader);
    }

    public GuideElement() {
        init();
    }

    /**
     * Defaults are vertical orientation and position 0, exactly the values writeElement omits.
     */
    @Override
    protected void resetState() {
        orient = VERTICAL;
        pos = 0.0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String uri, UriMappingWriter writer, String name) {
        writer.writeStartElement(uri, name, null);
        if (orient != VERTICAL) {
            writer.writeUriAttribute("orient", DirectionEnum.format(orient));
        }
        // Example: pos 1.5 is written as round(1.5 * 12700) = 19050, and parseAttributes turns
        // "19050" back into 1.5.
        if (pos != 0.0) {
            writer.writeUriAttribute("pos", XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(pos * 12700.), 14)));
        }
        writer.writeEndElement();
    }

    @Override
    protected void parseChildren(XmlReader reader) {
        String start = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean doNotRead = false;
        // node type 15 is an end element, 1 is an element
        while ((doNotRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equals(reader.getLocalName(), start))) {
            doNotRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // A guide has no known child elements; every child is skipped with its subtree.
                switch (attributeNames.get(reader.getLocalName())) {
                default: {
                    reader.skip();
                    doNotRead = true;
                    break;
                }
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        boolean skip;
        while (reader.moveToNextAttribute()) {
            skip = false;
            // Namespace declarations carry no guide data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (attributeNames.get(reader.getLocalName())) {
            case 0: {
                orient = DirectionEnum.parse(reader.getValue());
                break;
            }
            case 1: {
                pos = XmlValueConverter.parseDouble(reader.getValue()) / 12700.;
                break;
            }
            default: {
                skip = true;
                break;
            }
            }
            // When the local name is not recognized, the name returned by qualifiedName is tried
            // against the same table before the attribute is ignored.
            if (skip) {
                switch (attributeNames.get(qualifiedName(reader))) {
                case 0: {
                    orient = DirectionEnum.parse(reader.getValue());
                    break;
                }
                case 1: {
                    pos = XmlValueConverter.parseDouble(reader.getValue()) / 12700.;
                    break;
                }
                }
            }
        }
        // Returns the reader from the last attribute to the element, so parseChildren's
        // isEmptyElement and read() act on the element itself.
        reader.moveToElement();
    }

    /**
     * Resolved once at class load from the "vert" keyword; used both as the default and as the
     * omit-on-write test.
     */
    public static final byte VERTICAL = DirectionEnum.parse("vert");

    private byte orient;
    private double pos;
    /**
     * Empty delegate bases; GuideList subclasses them to supply its identifiers.
     */
    public abstract static class GuideAppender extends com.aspose.slides.ms.System.DelegateBase {
    }

    public abstract static class GuideFactory extends com.aspose.slides.ms.System.DelegateBase {
    }

    private final static AttributeNameTable attributeNames;

    static {
        attributeNames = new AttributeNameTable("orient", "pos");
    }
}
