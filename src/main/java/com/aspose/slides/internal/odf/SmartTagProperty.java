/*
 * Holds one key/value pair read from the "key" and "val" attributes of its element. Any child
 * elements are skipped with their subtrees until the element's own end tag, so only the attributes
 * carry data. Writing emits both attributes unconditionally, key before value, with no child
 * content.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class SmartTagProperty extends com.aspose.slides.internal.odf.ElementBase3 {
    /**
     * Set from "key"; reset does not touch it, so without that attribute it keeps its prior value.
     */
    private String key;
    private String value;
    /**
     * Index 0 ("key") and index 1 ("val") drive readAttributes; parseElement also looks child
     * names up here but has no case for them.
     */
    private final static com.aspose.slides.internal.xmlnames.AttributeNameTable
            attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("key", "val");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean bypassDepthCheck = false;
        // After reader.skip() the reader is already on the next node, so the loop checks it
        // without another read until end of input.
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
                // There are no cases besides default, so every child element is skipped.
                switch (attributeNames.lookup(reader.getLocalName())) {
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
            // A repeated attribute overwrites the earlier value.
            switch (attributeNames.lookup(reader.getName())) {
                case 0:
                    key = reader.getValue();
                    break;
                case 1:
                    value = reader.getValue();
                    break;
                default:
                    unmatched = true;
                    break;
            }

            // retry with the attribute name as resolved by the base class
            if (unmatched) {
                switch (attributeNames.lookup(qualifiedName(reader))) {
                    case 0:
                        key = reader.getValue();
                        break;
                    case 1:
                        value = reader.getValue();
                        break;
                }

            }
        }

        // Returns the reader to the element so parseElement's empty-element test sees the element
        // node.
        reader.moveToElement();
    }

    public SmartTagProperty(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public SmartTagProperty() {
        initDefaults();
    }

    /**
     * Empty, so key and value are not cleared here.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer,
                             String name) {
        writer.writeStartElement(prefix, name, null);
        // Both attributes are written without null checks, in this order.
        writer.writeUriAttribute("key", key);
        writer.writeUriAttribute("val", value);
        writer.writeEndElement();
    }

    public abstract static class SmartTagPropertyAddHandler extends com.aspose.slides.ms.System.DelegateBase {
    }

    public abstract static class SmartTagPropertyAppendHandler extends com.aspose.slides.ms.System.DelegateBase {
    }
}
