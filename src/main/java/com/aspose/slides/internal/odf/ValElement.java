/*
 * Keeps the val attribute of an element as a raw string and discards everything else. parseElement
 * reads that attribute through readAttributes and then skips every child element with its subtree,
 * so child content is lost. writeElement writes an element with no content, carrying val only when
 * value is not null. reset sets nothing, so value keeps whatever it held before.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValElement extends ElementBase3 {
    /**
     * null means no val attribute was read, and the attribute is then left out on write.
     */
    private String value;
    private static final AttributeNameTable valAttributeNames = new AttributeNameTable("val");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skip() the reader already stands on the next node, so read() is not called
        // again. The loop ends at this element's end tag or at end of input.
        boolean skipped = false;
        // node type 15 is an end element, 1 a start element
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), localName))) {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                int nodeName = valAttributeNames.indexOf(reader.getLocalName());

                // Only a default branch exists, so every child element, even one named val, is
                // skipped with its subtree.
                switch (nodeName) {
                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }


    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            int nodeName = valAttributeNames.indexOf(reader.getName());

            switch (nodeName) {
                case 0: {
                    value = reader.getValue();
                    break;
                }
                default: {
                    matched = false;
                    break;
                }
            }
            // A hit on the name as reported, prefix included, ends the work for this attribute.
            // Only misses get the qualified-name lookup.
            if (matched) {
                continue;
            }

            // retry with the resolved attribute name
            nodeName = valAttributeNames.indexOf(qualifiedName(reader));
            // A name unmatched here too is ignored, leaving value unchanged.
            switch (nodeName) {
                case 0: {
                    value = reader.getValue();
                    break;
                }
            }
        }

        // Moves the reader back from the last attribute to the element, so the caller's
        // isEmptyElement check applies to the element itself.
        reader.moveToElement();
    }

    public ValElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public ValElement() {
        initDefaults();
    }

    public abstract static class ValDelegate extends com.aspose.slides.ms.System.DelegateBase {
    }

    public abstract static class ValFactory extends com.aspose.slides.ms.System.DelegateBase {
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

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (value != null) {
            writer.writeUriAttribute("val", value);
        }

        writer.writeEndElement();
    }
}
