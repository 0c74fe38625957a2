/*
 * Reads and writes one element carrying a name and a value, held as the draw:name and draw:value
 * attributes. parseElement captures both through readAttributes, then passes over any child
 * content until the element's own end tag, and writeElement emits the element again from the
 * stored pair. Child elements are never kept, so reading and writing back drops them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ParamElement extends ElementBase3 {
    private String name;

    private String value;

    /**
     * Index 0 fills name and index 1 fills value in readAttributes; parseElement also looks up
     * child local names here, but has no case for any index.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("draw:name", "draw:value");

    @Override
    protected void parseElement(XmlReader reader) {
        // Captured up front because the loop returns only at an end tag with this same local name.
        final String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean contentRead = false;
        // after a skipped child the reader already stands on the next node
        while ((contentRead && !reader.isEof()) || reader.read()) {
            contentRead = false;
            switch (reader.getNodeType()) {
                case XmlReader.ELEMENT:
                    // Every child element falls to the default branch and is discarded together
                    // with its descendants.
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        default:
                            reader.skip();
                            contentRead = true;
                            break;
                    }

                    continue;
                case XmlReader.END_ELEMENT:
                    if (StringHelper.equalsOrdinal(reader.getLocalName(), startName)) {
                        return;
                    }

                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over so they never reach the name lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean attrRead = true;

            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    value = reader.getValue();
                    break;
                default:
                    attrRead = false;
                    break;
            }

            // A name not found as written gets one more lookup under the name from qualifiedName,
            // with the same index meanings.
            if (!attrRead)
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        name = reader.getValue();
                        break;
                    case 1:
                        value = reader.getValue();
                        break;
                }
        }

        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // test in parseElement applies to the element rather than to an attribute.
        reader.moveToElement();
    }

    public ParamElement(XmlReader reader) {
        parseFrom(reader);
    }

    public ParamElement() {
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

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // draw:name is written even when it was never set, while draw:value is left out when null.
        writer.writeUriAttribute("draw:name", this.name);
        if (value != null) {
            writer.writeUriAttribute("draw:value", value);
        }
        writer.writeEndElement();
    }

    public static abstract class NamedElementBase extends DelegateBase {
    }

    public static abstract class ContainerBase extends DelegateBase {
    }
}
