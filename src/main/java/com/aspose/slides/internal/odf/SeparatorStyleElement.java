/*
 * Reads seven style: attributes of a separator element into fields and writes them back through a
 * UriMappingWriter. Line style and adjustment become integer codes through LineStyles and
 * AdjustmentCodec on input and become names again on output; the other five stay as raw strings.
 * Every child element is skipped. reset sets the two coded fields to defaults that writeElement
 * then leaves out, as it does with the null optional strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SeparatorStyleElement extends ElementBase3 {
    private String width;
    private String relWidth;
    private String color;
    private int lineStyle;
    private int adjustment;
    private String distanceBeforeSep;
    private String distanceAfterSep;

    /**
     * Code for "left", used both as the reset value and as the value writeElement omits, so an
     * explicit "left" and a missing attribute produce the same output.
     */
    public static final int DEFAULT_ADJUSTMENT = AdjustmentCodec.toIndex("left");

    /**
     * Order fixes the cases in parseAttributes, 0 for width through 6 for distance-after-sep.
     * Entries carry the style: prefix; when the local-name lookup gives no case, the default
     * branch retries with qualifiedName(reader).
     */
    private final static AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable(new String[] {"style:width", "style:rel-width", "style:color", "style:line-style", "style:adjustment", "style:distance-before-sep", "style:distance-after-sep", });




    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // True right after skip(), which has already advanced the reader, so the next node is
        // examined without another read().
        boolean toRead = false;
        // read child nodes until the end tag (node type 15) of this element
        while ((toRead && !reader.isEof() || reader.read()) && (reader.getNodeType()
                != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(),
                elementName))) {
            toRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Only a default branch exists, so every child element is skipped regardless of
                // name.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default: {
                        reader.skip();
                        toRead = true;
                        break;
                    }
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // An attribute named exactly xmlns is passed over; prefixed ones go through the
            // lookups.
            if ("xmlns".equals(reader.getName())) {
                continue;
            }
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                case 0: {
                    width = reader.getValue();
                    break;
                }
                case 1: {
                    relWidth = reader.getValue();
                    break;
                }
                case 2: {
                    color = reader.getValue();
                    break;
                }
                case 3: {
                    lineStyle = LineStyles.toIndex(reader.getValue());
                    break;
                }
                case 4: {
                    adjustment = AdjustmentCodec.toIndex(reader.getValue());
                    break;
                }
                case 5: {
                    distanceBeforeSep = reader.getValue();
                    break;
                }
                case 6: {
                    distanceAfterSep = reader.getValue();
                    break;
                }
                // Both switches assign the same fields, so an attribute is recognised by either
                // its local or its qualified name.
                default: {
                    switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader))) {
                        case 0: {
                            width = reader.getValue();
                            break;
                        }
                        case 1: {
                            relWidth = reader.getValue();
                            break;
                        }
                        case 2: {
                            color = reader.getValue();
                            break;
                        }
                        case 3: {
                            lineStyle = LineStyles.toIndex(reader.getValue());
                            break;
                        }
                        case 4: {
                            adjustment = AdjustmentCodec.toIndex(reader.getValue());
                            break;
                        }
                        case 5: {
                            distanceBeforeSep = reader.getValue();
                            break;
                        }
                        case 6: {
                            distanceAfterSep = reader.getValue();
                            break;
                        }
                    }
                    break;
                }
            }
        }
        // Returns from the attribute list to the element node so parseElement's empty-element
        // check and child loop see the element itself.
        reader.moveToElement();
    }

    public SeparatorStyleElement(XmlReader reader) {

        parseFrom(reader);
    }

    public SeparatorStyleElement() {

        initDefaults();
    }

    @Override
    protected void reset() {
        // These are the values writeElement treats as unset; a parsed instance keeps them unless
        // the matching attribute appears.
        lineStyle = 0;
        adjustment = DEFAULT_ADJUSTMENT;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String namespaceUri) {
        writer.writeStartElement(prefix, namespaceUri, null);
        // Written without a null check, unlike the optional attributes that follow.
        writer.writeUriAttribute("style:width", width);
        writer.writeUriAttribute("style:rel-width", relWidth);
        if (color != null) {
            writer.writeUriAttribute("style:color", color);
        }
        // the default line style (0) is not written
        if (lineStyle != 0) {
            writer.writeUriAttribute("style:line-style", LineStyles.toName(lineStyle));
        }
        // For example, a parsed "left" yields DEFAULT_ADJUSTMENT and is therefore not written
        // back.
        if (adjustment != DEFAULT_ADJUSTMENT) {
            writer.writeUriAttribute("style:adjustment", AdjustmentCodec.toName(adjustment));
        }
        if (distanceBeforeSep != null) {
            writer.writeUriAttribute("style:distance-before-sep", distanceBeforeSep);
        }
        if (distanceAfterSep != null) {
            writer.writeUriAttribute("style:distance-after-sep", distanceAfterSep);
        }
        writer.writeEndElement();
    }
}
