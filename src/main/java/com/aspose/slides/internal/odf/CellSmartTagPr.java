/*
 * Represents a cell smart tag element: a type number, two flags, and an ordered list of key/value
 * property children. Parsing reads the attributes, then walks the children. Each child named
 * "cellSmartTagPr" becomes a SmartTagProperty appended to the list; any other child is skipped
 * with its subtree, until the matching end tag. The list is created only in reset, so reset must
 * have run before parseElement adds to it. Writing emits "type" always, the flags only when true,
 * and then each stored property in the order it was parsed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CellSmartTagPr extends com.aspose.slides.internal.odf.ElementBase3 {
    /**
     * Only readAttributes assigns this, masking it to 32 bits. When no "type" attribute was read
     * it keeps the Java default 0, and writeElement then writes type="0".
     */
    private long smartTagType;
    private boolean deleted;
    private boolean xmlBased;
    /**
     * Created in reset; parseElement appends children in document order and writeElement emits
     * them in the same order.
     */
    private List<com.aspose.slides.internal.odf.SmartTagProperty> properties;
    private com.aspose.slides.internal.odf.SmartTagProperty.SmartTagPropertyAddHandler
            addPropertyDelegate;
    private com.aspose.slides.internal.odf.SmartTagProperty.SmartTagPropertyAppendHandler
            appendPropertyDelegate;
    /**
     * One table serves two lookups: index 0 matches child element names in parseElement, and
     * indexes 1 to 3 match attributes in readAttributes. The case numbers in both methods must
     * stay in step with this order.
     */
    private final static com.aspose.slides.internal.xmlnames.AttributeNameTable
            attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("cellSmartTagPr",
            "type", "deleted", "xmlBased");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // Lets the loop examine the node that reader.skip() landed on without another read, so a
        // sibling right after a skipped child is not passed over.
        boolean bypassDepthCheck = false;
        while ((bypassDepthCheck && !reader.isEof()) ||
                reader.read()) {
            bypassDepthCheck = false;
            // node type 15: end element
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                    com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(),
                            elementName)) {
                break;
            }

            // node type 1: element
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (attributeNames.lookup(reader.getLocalName())) {
                    // The child's constructor parses it from the reader's current position, and
                    // the result is appended after any earlier properties.
                    case 0: {
                        com.aspose.slides.internal.odf.SmartTagProperty property =
                                new com.aspose.slides.internal.odf.SmartTagProperty(reader);
                        properties.addItem(property);
                        break;
                    }
                    default:
                        reader.skip();
                        bypassDepthCheck = true;
                        break;
                }

            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean unmatched = false;
            switch (attributeNames.lookup(reader.getName())) {
                // Index 0 names a child element, so only 1 to 3 are handled here. The mask keeps
                // the low 32 bits, so "-1" becomes 4294967295.
                case 1:
                    // unsigned 32-bit value
                    smartTagType = com.aspose.slides.ms.System.Xml.XmlValueConverter
                            .parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                case 2:
                    deleted = com.aspose.slides.ms.System.Xml.XmlValueConverter
                            .parseBoolean(reader.getValue());
                    break;
                case 3:
                    xmlBased = com.aspose.slides.ms.System.Xml.XmlValueConverter
                            .parseBoolean(reader.getValue());
                    break;
                default:
                    unmatched = true;
                    break;
            }

            // retry with the attribute name as resolved by the base class
            if (unmatched) {
                switch (attributeNames.lookup(qualifiedName(reader))) {
                    case 1:
                        smartTagType = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseLong(reader.getValue()) & 0xffffffffL;
                        break;
                    case 2:
                        deleted = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseBoolean(reader.getValue());
                        break;
                    case 3:
                        xmlBased = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseBoolean(reader.getValue());
                        break;
                }

            }
        }

        reader.moveToElement();
    }

    public CellSmartTagPr(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public CellSmartTagPr() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // smartTagType is not reset here, so it keeps its current value.
        deleted = false;
        xmlBased = false;
        // A fresh list on each reset, so properties from an earlier parse are not carried over.
        properties = new List<com.aspose.slides.internal.odf.SmartTagProperty>();
    }

    /**
     * Creates the two handlers, each overriding only getDelegateId with a fixed identifier string.
     */
    @Override
    protected void initDelegates() {
        addPropertyDelegate = new com.aspose.slides.internal.odf.SmartTagProperty
                .SmartTagPropertyAddHandler() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellSmartTagElementData.AddCellSmartTagPrInternal()";
            }
        };
        appendPropertyDelegate = new com.aspose.slides.internal.odf.SmartTagProperty
                .SmartTagPropertyAppendHandler() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellSmartTagElementData.AppendCellSmartTagPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellSmartTagPrElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer,
                             String name) {
        writer.writeStartElement(prefix, name, null);
        // Written unconditionally, so even an element parsed without "type" gets one on output.
        writer.writeUriAttribute("type",
                com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(smartTagType));
        if (deleted) {
            writer.writeUriAttribute("deleted", deleted ? "1" : "0");
        }

        if (xmlBased) {
            writer.writeUriAttribute("xmlBased", xmlBased ? "1" : "0");
        }

        // The iterator is disposed in finally when it implements IDisposable, so disposal happens
        // even if a child write throws.
        Iterator<com.aspose.slides.internal.odf.SmartTagProperty> iterator = properties.iterator();
        try {
            while (iterator.hasNext()) {
                // Each child is written with the fixed prefix "ssml" and the name
                // "cellSmartTagPr", which parseElement looks for, rather than with the prefix
                // passed to this method.
                iterator.next().writeElement("ssml", writer, "cellSmartTagPr");
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    public abstract static class CellSmartTagPrAddHandler extends com.aspose.slides.ms.System.DelegateBase {
    }

    public abstract static class CellSmartTagPrAppendHandler extends com.aspose.slides.ms.System.DelegateBase {
    }
}
