/*
 * Holds a bar chart grouping as an int code converted from the val attribute with
 * GroupingConverter, and writes it back as one element with a single val attribute. Reading skips
 * every child element, so only the attribute survives a round trip. The default is the conversion
 * of "clustered". Two abstract delegate types let another class hand out a getter that creates a
 * grouping on its own instance, plus a setter type that carries only the base delegate behaviour.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BarGroupingElementData extends ElementDataBase {
    public BarGroupingElementData(XmlReader reader) {
        readFrom(reader);
    }
    public BarGroupingElementData() {
        initialize();
    }

    @Override
    protected void readElement(XmlReader reader) {
        // Kept because the loop detects its own end only by an end tag carrying this local name.
        final String name = reader.getLocalName();

        // Parse attributes.
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Parse elements until the end (node type 15) of this element; node type 1 starts an element.
        boolean skipRead = false;
        while ((skipRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
        {
            skipRead = false;
            int tokenType = reader.getNodeType();

            if (tokenType == 1) {
                // Process each element depending on name.
                switch (valAttributeName.indexOf(reader.getLocalName())) {
                    // No case exists, so every child element is skipped whole and the next read()
                    // is suppressed because skip already advanced the reader.
                    default:
                        // Unknown content type.
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    /**
     * Each non-xmlns attribute is matched by name, then by qualifiedName; only "val" sets the
     * value, with a later one overwriting an earlier one.
     */
    private void readAttributes(XmlReader reader) {
        // Process attributes.
        while (reader.moveToNextAttribute()) {
            String inputNs;

            inputNs = reader.getPrefix();

            // Skip namespace declarations.
            if ("xmlns".equals(inputNs)) {
                continue;
            }
            {
                boolean handled = true;

                switch (valAttributeName.indexOf(reader.getName())) {
                    case 0: {
                        value = GroupingConverter.parse(reader.getValue());
                        break;
                    }
                    default:
                        handled = false;
                        break;
                }

                if (!handled) {
                    // Fallback lookup for attributes whose plain name does not match "val"; any
                    // other attribute is passed over.
                    switch (valAttributeName.indexOf(qualifiedName(reader))) {
                        case 0: {
                            value = GroupingConverter.parse(reader.getValue());
                            continue;
                        }
                        default:
                            continue;
                    }
                }
            }
        }
        // Moves back from the attributes to the element node so the empty-element check and the
        // child loop start from the element.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // The value used unless a val attribute replaces it, namely GroupingConverter's mapping of
        // "clustered".
        value = GroupingConverter.parse("clustered");
    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeElement(String inputNs, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
    {
        writer.writeStartElement(inputNs, name, null);

        // Always writes val, so a default grouping still produces an explicit attribute.
        writer.writeUriAttribute("val", GroupingConverter.format(value));

        writer.writeEndElement();
    }

    private int value;


    public final int getValue() { return value; }
    public final void setValue(int value) { this.value = value; }
    private static final AttributeNameTable valAttributeName = new AttributeNameTable("val");

    /**
     * Adds no members of its own, so an instance supplies only what the base Delegate and
     * getDelegateId provide.
     */
    public abstract static class GroupingSetter extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * Implemented in the bar chart parser to call its addGrouping, so getGrouping there creates
     * and stores a new grouping and throws when one exists.
     */
    public abstract static class GroupingGetter extends com.aspose.slides.ms.System.Delegate {
        public abstract BarGroupingElementData getGrouping();
    }
}
