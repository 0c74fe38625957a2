/*
 * Holds a slide size, made of width cx, height cy and a paper-size type, read from and written as
 * attributes. Width and height are stored as the attribute integer divided by 12700, and are
 * written back multiplied by 12700 and rounded. The type goes through PaperSizes parsing and
 * formatting. Child elements are ignored, and the getters and setters work directly on the stored
 * values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class SlideSize extends ElementData {

    public SlideSize(XmlReader reader) {
        readFrom(reader);
    }

    public SlideSize() {
        init();
    }

    @Override
    protected void resetState() {
        // Width and height start as NaN and type as CUSTOM until parseAttributes or a setter
        // replaces them.
        cx = Double.NaN;
        cy = Double.NaN;
        type = CUSTOM;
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
        // cx and cy are written on every call with no default to omit, while type is written only
        // when it differs from CUSTOM. Example: cx 720.0 becomes round(720.0 * 12700) = 9144000.
        writer.writeUriAttribute("cx", XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(cx * 12700.), 14)));
        writer.writeUriAttribute("cy", XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(cy * 12700.), 14)));
        if (type != CUSTOM) {
            writer.writeUriAttribute("type", PaperSizes.formatSize(type));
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
                // No child elements are recognized; each is skipped with its subtree.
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
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (attributeNames.get(reader.getLocalName())) {
            case 0: {
                // Parsed as an integer, unlike the guide position, which is parsed as a double.
                // "9144000" gives 9144000 / 12700. = 720.0, and the floating-point division keeps
                // any remainder, so "12701" gives about 1.0000787.
                cx = XmlValueConverter.parseInt(reader.getValue()) / 12700.;
                break;
            }
            case 1: {
                cy = XmlValueConverter.parseInt(reader.getValue()) / 12700.;
                break;
            }
            case 2: {
                type = PaperSizes.parseSize(reader.getValue());
                break;
            }
            default: {
                skip = true;
                break;
            }
            }
            // If the local name missed, the name from qualifiedName is tried against the same
            // table; a name still unknown is ignored.
            if (skip) {
                switch (attributeNames.get(qualifiedName(reader))) {
                case 0: {
                    cx = XmlValueConverter.parseInt(reader.getValue()) / 12700.;
                    break;
                }
                case 1: {
                    cy = XmlValueConverter.parseInt(reader.getValue()) / 12700.;
                    break;
                }
                case 2: {
                    type = PaperSizes.parseSize(reader.getValue());
                    break;
                }
                }
            }
        }
        // Leaves the reader on the element again so parseChildren's isEmptyElement and read()
        // start from the element node.
        reader.moveToElement();
    }

    public final double getCx() {
        return cx;
    }

    public final void setCx(double value) {
        cx = value;
    }

    public final double getCy() {
        return cy;
    }

    public final void setCy(double value) {
        cy = value;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int value) {
        type = value;
    }

    /**
     * Computed once at class load from the "custom" keyword; it is the default type and the value
     * writeElement treats as absent.
     */
    public static final int CUSTOM = PaperSizes.parseSize("custom");

    public abstract static class SlideSizeAppender extends com.aspose.slides.ms.System.DelegateBase {
    }

    public abstract static class SlideSizeFactory extends com.aspose.slides.ms.System.DelegateBase {
        public abstract SlideSize create();
    }

    private double cx;
    private double cy;
    private int type;

    private final static AttributeNameTable attributeNames;

    static {
        // Positions 0, 1 and 2 correspond to the cases in parseAttributes; reordering would assign
        // values to the wrong field.
        attributeNames = new AttributeNameTable("cx", "cy", "type");
    }
}
