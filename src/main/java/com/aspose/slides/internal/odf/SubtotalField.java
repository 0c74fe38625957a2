/*
 * Models one subtotal field element: an unsigned 32-bit field number and a function string, both
 * taken from attributes. parseElement reads them through readAttributes, then skips every child up
 * to the element's end tag. writeElement always emits both attributes. SubtotalRule builds these
 * objects from the reader and writes them back in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class SubtotalField extends ElementBase3 {
    private long fieldNumber;
    private String function;
    private final static AttributeNameTable attributeNames = new AttributeNameTable("table:field-number", "table:function");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        String localName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // A skipped element has already moved the reader forward, so no read is needed then
        while (((skipped && !xmlReader.isEof()) || xmlReader.read())
                && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getLocalName(), localName))) {
            skipped = false;
            if (xmlReader.getNodeType() == XmlReader.ELEMENT) {
                // No child element is recognised, so all of them are skipped together with their
                // content.
                switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                    default:
                        xmlReader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            switch (attributeNames.indexOf(xmlReader.getName())) {
                case 0: {
                    // parseLong followed by the mask keeps only the low 32 bits, giving an
                    // unsigned value in 0..4294967295. For example, "-1" becomes 4294967295 and
                    // "4294967296" becomes 0.
                    fieldNumber = XmlValueConverter.parseLong(xmlReader.getValue()) & 4294967295L;
                    break;
                }
                case 1: {
                    function = xmlReader.getValue();
                    break;
                }
                default:
                    matched = false;
                    break;
            }
            if (matched) {
                continue;
            }
            // Retry the lookup with the name as normalized by the base class
            switch (attributeNames.indexOf(qualifiedName(xmlReader))) {
                case 0: {
                    fieldNumber = XmlValueConverter.parseLong(xmlReader.getValue()) & 4294967295L;
                    break;
                }
                case 1: {
                    function = xmlReader.getValue();
                    break;
                }
            }
        }
        // Leaves the reader on the element again, so parseElement's empty-element test is about
        // the element and not its last attribute.
        xmlReader.moveToElement();
    }

    public SubtotalField(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    public SubtotalField() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    /**
     * Both attributes are written with no default check. A field number of 0, and a function that
     * is still null because reset sets nothing, are passed on as they are.
     */
    @Override
    public void writeElement(String encodingPrefix, UriMappingWriter uriMappingWriter, String localName) {
        uriMappingWriter.writeStartElement(encodingPrefix, localName, null);
        uriMappingWriter.writeUriAttribute("table:field-number", XmlValueConverter.uintToString(fieldNumber));
        uriMappingWriter.writeUriAttribute("table:function", function);
        uriMappingWriter.writeEndElement();
    }

    /**
     * Empty abstract delegate types. SubtotalRule declares its addFieldDelegate and
     * appendFieldDelegate fields with these types.
     */
    public static abstract class SubtotalFieldAppender extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class SubtotalFieldAdder extends com.aspose.slides.ms.System.Delegate {
    }
}
