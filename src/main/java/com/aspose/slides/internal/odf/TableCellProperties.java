/*
 * Reads a table cell's formatting from an XML element and writes it back out. parseElement first
 * passes the element's attributes to readAttributes, which looks each one up in NAME_TABLE and
 * stores it in a typed field, then walks the child elements until it reaches the matching end tag.
 * A child matching entry 0 becomes backgroundImage, and every other child is kept as an AnyElement
 * in document order. Each field has an "unset" value set by reset: 0 for the mode codes, -1 for
 * the tri-state bytes, 4294967295 for the two unsigned numbers, and null for strings. writeElement
 * leaves out fields that are unset. anyElements is only created in reset, so reset must have run
 * before parseElement or writeElement use the list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class TableCellProperties extends ElementBase3 {
    /**
     * Mode codes produced by the matching *Mode.parse calls, where 0 means unset. writeElement
     * turns them back into text with the same class's format.
     */
    private int verticalAlign;
    private int textAlignSource;
    private int direction;
    private int glyphOrientationVertical;
    /**
     * Border, padding, shadow and similar attributes are kept as raw text and never parsed. null
     * means the attribute was absent, and writeElement then skips it.
     */
    private String shadow;
    private String backgroundColor;
    private String border;
    private String borderTop;
    private String borderBottom;
    private String borderLeft;
    private String borderRight;
    private String diagonalTlBr;
    private String diagonalTlBrWidths;
    private String diagonalBlTr;
    private String diagonalBlTrWidths;
    private String borderLineWidth;
    private String borderLineWidthTop;
    private String borderLineWidthBottom;
    private String borderLineWidthLeft;
    private String borderLineWidthRight;
    private String padding;
    private String paddingTop;
    private String paddingBottom;
    private String paddingLeft;
    private String paddingRight;
    private int wrapOption;
    /**
     * Unsigned 32-bit values are held in a long so the full range fits, with 4294967295 as the
     * unset marker.
     */
    private long rotationAngle;
    private int rotationAlign;
    private String cellProtect;
    /**
     * Tri-state flags: -1 means unset, and writeElement writes 1 as "true" and any other value as
     * "false".
     */
    private byte printContent;
    private long decimalPlaces;
    private byte repeatContent;
    private byte shrinkToFit;

    /**
     * Only assigned in parseElement, so it stays null unless the parsed element had a matching
     * child.
     */
    private BitmapFillElement backgroundImage;

    /**
     * Child elements with no dedicated field, kept in the order they were read so writeElement can
     * emit them in the same order.
     */
    private List<AnyElement> anyElements;
    private BitmapFillElement.EndHandler addBackgroundImageDelegate;
    private BitmapFillElement.StartHandler setBackgroundImageDelegate;
    private ElementDataBase.ElementAdder addAnyElementDelegate;
    private AnyElement.AnyElementAppender appendAnyElementDelegate;

    /**
     * Entry 0 is matched against child element local names in parseElement. Entries 1 to 33 are
     * matched against attribute names in readAttributes, so the case numbers in both switches must
     * stay in step with this order.
     */
    private static final AttributeNameTable NAME_TABLE = new AttributeNameTable("background-image", "style:vertical-align", "style:text-align-source", "style:direction", "style:glyph-orientation-vertical", "style:shadow", "fo:background-color", "fo:border", "fo:border-top", "fo:border-bottom", "fo:border-left", "fo:border-right", "style:diagonal-tl-br", "style:diagonal-tl-br-widths", "style:diagonal-bl-tr", "style:diagonal-bl-tr-widths", "style:border-line-width", "style:border-line-width-top", "style:border-line-width-bottom", "style:border-line-width-left", "style:border-line-width-right", "fo:padding", "fo:padding-top", "fo:padding-bottom", "fo:padding-left", "fo:padding-right", "fo:wrap-option", "style:rotation-angle", "style:rotation-align", "style:cell-protect", "style:print-content", "style:decimal-places", "style:repeat-content", "style:shrink-to-fit");

    @Override
    protected void parseElement(XmlReader reader) {
        // The opening local name is saved so the loop can stop at the end tag with the same name.
        String elName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no children or end tag to read, so parsing ends once the
        // attributes are taken.
        if (reader.isEmptyElement() == true) {
            return;
        }

        boolean sw = false;
        // Node type 15 is the end element, 1 is a start element.
        while ((sw && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elName))) {
            // Text, whitespace and other non-element nodes are skipped. Only start elements are
            // sorted into backgroundImage or anyElements.
            sw = false;


            if (reader.getNodeType() != XmlReader.ELEMENT) {
                continue;
            }

            switch (NAME_TABLE.indexOf(reader.getLocalName())) {
                case 0: {
                    // If several matching children appear, each one replaces the previous one, so
                    // only the last is kept.
                    backgroundImage = new BitmapFillElement(reader);
                    break;
                }
                default: {
                    AnyElement anyElement = new AnyElement(reader);
                    anyElements.addItem(anyElement);
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Visits every attribute on the current element. After the loop ends the reader must be
        // moved back to the element.
        while (reader.moveToNextAttribute() == true) {
            // Namespace declarations are skipped so they are never looked up as cell properties.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean sw = false;

            // The first lookup uses the name exactly as written. Index 0 and names not in the
            // table fall to default, which sets sw so a second lookup is tried.
            switch (NAME_TABLE.indexOf(reader.getName())) {
                case 1:

                    verticalAlign = VerticalAlignMode.parse(reader.getValue());
                    break;

                case 2:

                    textAlignSource = TextAlignSourceMode.parse(reader.getValue());
                    break;

                case 3:

                    direction = DirectionMode.parse(reader.getValue());
                    break;

                case 4:

                    glyphOrientationVertical = GlyphOrientationMode.parse(reader.getValue());
                    break;

                case 5:

                    shadow = reader.getValue();
                    break;

                case 6:

                    backgroundColor = reader.getValue();
                    break;

                case 7:

                    border = reader.getValue();
                    break;

                case 8:

                    borderTop = reader.getValue();
                    break;

                case 9:

                    borderBottom = reader.getValue();
                    break;

                case 10:

                    borderLeft = reader.getValue();
                    break;

                case 11:

                    borderRight = reader.getValue();
                    break;

                case 12:

                    diagonalTlBr = reader.getValue();
                    break;

                case 13:

                    diagonalTlBrWidths = reader.getValue();
                    break;

                case 14:

                    diagonalBlTr = reader.getValue();
                    break;

                case 15:

                    diagonalBlTrWidths = reader.getValue();
                    break;

                case 16:

                    borderLineWidth = reader.getValue();
                    break;

                case 17:

                    borderLineWidthTop = reader.getValue();
                    break;

                case 18:

                    borderLineWidthBottom = reader.getValue();
                    break;

                case 19:

                    borderLineWidthLeft = reader.getValue();
                    break;

                case 20:

                    borderLineWidthRight = reader.getValue();
                    break;

                case 21:

                    padding = reader.getValue();
                    break;

                case 22:

                    paddingTop = reader.getValue();
                    break;

                case 23:

                    paddingBottom = reader.getValue();
                    break;

                case 24:

                    paddingLeft = reader.getValue();
                    break;

                case 25:

                    paddingRight = reader.getValue();
                    break;

                case 26:

                    wrapOption = WrapOptionMode.parse(reader.getValue());
                    break;

                case 27:

                    // The parsed value is masked to its low 32 bits. For example, "90" stays 90,
                    // but "-1" becomes 4294967295, which equals the unset marker, so writeElement
                    // will not write it back.
                    rotationAngle = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffl;
                    break;

                case 28:

                    rotationAlign = RotationAlignMode.parse(reader.getValue());
                    break;

                case 29:

                    cellProtect = reader.getValue();
                    break;

                case 30:

                    // The byte result is later compared with -1 and 1 in writeElement.
                    printContent = parseTriState(reader.getValue());
                    break;

                case 31:

                    decimalPlaces = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffl;
                    break;

                case 32:

                    repeatContent = parseTriState(reader.getValue());
                    break;

                case 33:

                    shrinkToFit = parseTriState(reader.getValue());
                    break;
                default: {
                    sw = true;
                    break;
                }
            }

            // Unknown name: retry the lookup with the resolved attribute name.
            if (sw) {
                // The second lookup uses qualifiedName(reader), so an attribute written under
                // another prefix can still land in the right field. This switch has no default, so
                // a name that still does not match is dropped.
                switch (NAME_TABLE.indexOf(qualifiedName(reader))) {
                    case 1:

                        verticalAlign = VerticalAlignMode.parse(reader.getValue());
                        break;

                    case 2:

                        textAlignSource = TextAlignSourceMode.parse(reader.getValue());
                        break;

                    case 3:

                        direction = DirectionMode.parse(reader.getValue());
                        break;

                    case 4:

                        glyphOrientationVertical = GlyphOrientationMode.parse(reader.getValue());
                        break;

                    case 5:

                        shadow = reader.getValue();
                        break;

                    case 6:

                        backgroundColor = reader.getValue();
                        break;

                    case 7:

                        border = reader.getValue();
                        break;

                    case 8:

                        borderTop = reader.getValue();
                        break;

                    case 9:

                        borderBottom = reader.getValue();
                        break;

                    case 10:

                        borderLeft = reader.getValue();
                        break;

                    case 11:

                        borderRight = reader.getValue();
                        break;

                    case 12:

                        diagonalTlBr = reader.getValue();
                        break;

                    case 13:

                        diagonalTlBrWidths = reader.getValue();
                        break;

                    case 14:

                        diagonalBlTr = reader.getValue();
                        break;

                    case 15:

                        diagonalBlTrWidths = reader.getValue();
                        break;

                    case 16:

                        borderLineWidth = reader.getValue();
                        break;

                    case 17:

                        borderLineWidthTop = reader.getValue();
                        break;

                    case 18:

                        borderLineWidthBottom = reader.getValue();
                        break;

                    case 19:

                        borderLineWidthLeft = reader.getValue();
                        break;

                    case 20:

                        borderLineWidthRight = reader.getValue();
                        break;

                    case 21:

                        padding = reader.getValue();
                        break;

                    case 22:

                        paddingTop = reader.getValue();
                        break;

                    case 23:

                        paddingBottom = reader.getValue();
                        break;

                    case 24:

                        paddingLeft = reader.getValue();
                        break;

                    case 25:

                        paddingRight = reader.getValue();
                        break;

                    case 26:

                        wrapOption = WrapOptionMode.parse(reader.getValue());
                        break;

                    case 27:

                        rotationAngle = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffl;
                        break;

                    case 28:

                        rotationAlign = RotationAlignMode.parse(reader.getValue());
                        break;

                    case 29:

                        cellProtect = reader.getValue();
                        break;

                    case 30:

                        printContent = parseTriState(reader.getValue());
                        break;

                    case 31:

                        decimalPlaces = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffl;
                        break;

                    case 32:

                        repeatContent = parseTriState(reader.getValue());
                        break;

                    case 33:

                        shrinkToFit = parseTriState(reader.getValue());
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check and the child reading in parseElement work on the element itself.
        reader.moveToElement();
    }

    /**
     * Builds the object directly from the reader's current element.
     */
    public TableCellProperties(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Builds an empty object with no source document.
     */
    public TableCellProperties() {
        initDefaults();
    }

    @Override
    protected void reset() {
        verticalAlign = 0;
        textAlignSource = 0;
        direction = 0;
        glyphOrientationVertical = 0;
        wrapOption = 0;
        // 4294967295 (unsigned -1) marks an unset value.
        rotationAngle = 4294967295l;
        rotationAlign = 0;
        printContent = -1;
        decimalPlaces = 4294967295l;
        repeatContent = -1;
        shrinkToFit = -1;
        // A fresh list is created each time, so children from an earlier parse are discarded.
        anyElements = new List<AnyElement>();
    }

    @Override
    protected void initDelegates() {
        addBackgroundImageDelegate = new BitmapFillElement.EndHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableCellPropertiesContentElementData.AddBackgroundImageInternal()";
            }
        };

        setBackgroundImageDelegate = new BitmapFillElement.StartHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableCellPropertiesContentElementData.SetBackgroundImageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_BackgroundImageElementData)";
            }

        };

        addAnyElementDelegate = new ElementDataBase.ElementAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableCellPropertiesContentElementData.AddAnyElementInternal()";
            }
        };

        appendAnyElementDelegate = new AnyElement.AnyElementAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableCellPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
            }

            @Override
            public void invoke(AnyElement anyElement) {
                TableCellProperties.this.addAnyElement(anyElement);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String namespaceName) {
        // The start tag is written first, the attributes next, then the child elements, and the
        // end tag last. Attributes must come before any child is written.
        writer.writeStartElement(prefix, namespaceName, null);
        // Written on every call, whatever its value. The attributes below are written only when
        // they differ from their unset value.
        writer.writeUriAttribute("style:vertical-align", VerticalAlignMode.format(verticalAlign));

        if (textAlignSource != 0) {
            writer.writeUriAttribute("style:text-align-source", TextAlignSourceMode.format(textAlignSource));
        }

        if (direction != 0) {
            writer.writeUriAttribute("style:direction", DirectionMode.format(direction));
        }

        if (glyphOrientationVertical != 0) {
            writer.writeUriAttribute("style:glyph-orientation-vertical", GlyphOrientationMode.format(glyphOrientationVertical));
        }

        if (shadow != null) {
            writer.writeUriAttribute("style:shadow", shadow);
        }

        if (backgroundColor != null) {
            writer.writeUriAttribute("fo:background-color", backgroundColor);
        }

        if (border != null) {
            writer.writeUriAttribute("fo:border", border);
        }

        if (borderTop != null) {
            writer.writeUriAttribute("fo:border-top", borderTop);
        }

        if (borderBottom != null) {
            writer.writeUriAttribute("fo:border-bottom", borderBottom);
        }

        if (borderLeft != null) {
            writer.writeUriAttribute("fo:border-left", borderLeft);
        }

        if (borderRight != null) {
            writer.writeUriAttribute("fo:border-right", borderRight);
        }

        if (diagonalTlBr != null) {
            writer.writeUriAttribute("style:diagonal-tl-br", diagonalTlBr);
        }

        if (diagonalTlBrWidths != null) {
            writer.writeUriAttribute("style:diagonal-tl-br-widths", diagonalTlBrWidths);
        }

        if (diagonalBlTr != null) {
            writer.writeUriAttribute("style:diagonal-bl-tr", diagonalBlTr);
        }

        if (diagonalBlTrWidths != null) {
            writer.writeUriAttribute("style:diagonal-bl-tr-widths", diagonalBlTrWidths);
        }

        if (borderLineWidth != null) {
            writer.writeUriAttribute("style:border-line-width", borderLineWidth);
        }

        if (borderLineWidthTop != null) {
            writer.writeUriAttribute("style:border-line-width-top", borderLineWidthTop);
        }

        if (borderLineWidthBottom != null) {
            writer.writeUriAttribute("style:border-line-width-bottom", borderLineWidthBottom);
        }

        if (borderLineWidthLeft != null) {
            writer.writeUriAttribute("style:border-line-width-left", borderLineWidthLeft);
        }

        if (borderLineWidthRight != null) {
            writer.writeUriAttribute("style:border-line-width-right", borderLineWidthRight);
        }

        if (padding != null) {
            writer.writeUriAttribute("fo:padding", padding);
        }

        if (paddingTop != null) {
            writer.writeUriAttribute("fo:padding-top", paddingTop);
        }

        if (paddingBottom != null) {
            writer.writeUriAttribute("fo:padding-bottom", paddingBottom);
        }

        if (paddingLeft != null) {
            writer.writeUriAttribute("fo:padding-left", paddingLeft);
        }

        if (paddingRight != null) {
            writer.writeUriAttribute("fo:padding-right", paddingRight);
        }

        if (wrapOption != 0) {
            writer.writeUriAttribute("fo:wrap-option", WrapOptionMode.format(wrapOption));
        }

        // The value is masked before it is compared with the unset marker, so only the low 32 bits
        // decide whether the attribute is written.
        if ((rotationAngle & 0xffffffffl) != 4294967295l) {
            writer.writeUriAttribute("style:rotation-angle", XmlValueConverter.uintToString(rotationAngle));
        }

        if (rotationAlign != 0) {
            writer.writeUriAttribute("style:rotation-align", RotationAlignMode.format(rotationAlign));
        }

        if (cellProtect != null) {
            writer.writeUriAttribute("style:cell-protect", cellProtect);
        }

        if (printContent != -1) {
            // Any stored value other than -1 or 1 is written as "false".
            writer.writeUriAttribute("style:print-content", printContent == 1 ? "true" : "false");
        }

        if ((decimalPlaces & 0xffffffffl) != 4294967295l) {
            writer.writeUriAttribute("style:decimal-places", XmlValueConverter.uintToString(decimalPlaces));
        }

        if (repeatContent != -1) {
            writer.writeUriAttribute("style:repeat-content", repeatContent == 1 ? "true" : "false");
        }

        if (shrinkToFit != -1) {
            writer.writeUriAttribute("style:shrink-to-fit", shrinkToFit == 1 ? "true" : "false");
        }

        if (backgroundImage != null) {
            // The background image is written as a child with a fixed "style" prefix and local
            // name, before any AnyElement children.
            backgroundImage.writeElement("style", writer, "background-image");
        }


        // Children are written in list order, each with an empty prefix and namespace. The
        // iterator is disposed in the finally block, even if a write fails, whenever it implements
        // IDisposable.
        Iterator iterator = anyElements.iterator();
        try {
            while (iterator.hasNext()) {
                ((AnyElement) iterator.next()).writeElement("", writer, "");
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * The target of appendAnyElementDelegate. It needs the list that reset creates.
     */
    private void addAnyElement(AnyElement anyElement) {
        anyElements.addItem(anyElement);
    }

    /**
     * Returns 0 after reset unless a vertical-align attribute was parsed or set.
     */
    public final int getVerticalAlign() {
        return verticalAlign;
    }

    public final void setVerticalAlign(int value) {
        verticalAlign = value;
    }

    public final String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Setting null makes writeElement leave fo:background-color out.
     */
    public final void setBackgroundColor(String value) {
        backgroundColor = value;
    }

    /**
     * Read-only here: border changes only through parsing.
     */
    public final String getBorder() {
        return border;
    }

    public final String getBorderTop() {
        return borderTop;
    }

    public final void setBorderTop(String value) {
        borderTop = value;
    }

    public final String getBorderBottom() {
        return borderBottom;
    }

    public final void setBorderBottom(String value) {
        borderBottom = value;
    }

    public final String getBorderLeft() {
        return borderLeft;
    }

    public final void setBorderLeft(String value) {
        borderLeft = value;
    }

    public final String getBorderRight() {
        return borderRight;
    }

    public final void setBorderRight(String value) {
        borderRight = value;
    }

    public final String getPaddingTop() {
        return paddingTop;
    }

    public final void setPaddingTop(String value) {
        paddingTop = value;
    }

    public final String getPaddingBottom() {
        return paddingBottom;
    }

    public final void setPaddingBottom(String value) {
        paddingBottom = value;
    }

    public final String getPaddingLeft() {
        return paddingLeft;
    }

    public final void setPaddingLeft(String value) {
        paddingLeft = value;
    }

    public final String getPaddingRight() {
        return paddingRight;
    }

    public final void setPaddingRight(String value) {
        paddingRight = value;
    }

    /**
     * Returns null unless parseElement found a matching child, since nothing else assigns this
     * field.
     */
    public final BitmapFillElement getBackgroundImage() {
        return backgroundImage;
    }
}
