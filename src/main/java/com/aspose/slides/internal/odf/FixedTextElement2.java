/*
 * Reads and writes an element whose only attribute is the tri-state text:fixed flag and whose
 * content is text. parseAttributes fills fixed, and parseElement appends text and whitespace runs
 * while skipping any child element. writeElement writes text:fixed only when the flag is not -1,
 * then the collected text, then the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FixedTextElement2 extends ElementBase3 {
    // -1 when unset, otherwise 0 (false) or 1 (true)
    private byte fixed;
    private String text;

    /**
     * Holds just text:fixed at index 0; every other attribute name misses both lookups and is
     * dropped.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("text:fixed");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Remembered so that the loop can recognise this element's own end tag by local name.
        String elementName = reader.getLocalName();

        parseAttributes(reader);

        // A self-closing element ends here, because there is neither content nor an end tag to
        // reach.
        if (reader.isEmptyElement()) {
            return;
        }

        int handled = 0;

        // A skipped child leaves the reader on the next node, which is then handled without reading again.
        // Node types: 1 element, 3 text, 13 and 14 whitespace, 15 end element.
        while ((handled != 0 && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                    com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
                break;
            }
            handled = 0;


            // Whole child subtrees are skipped, so none of their end tags can stop the loop early.
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch(attributeNames.lookup(reader.getLocalName())) {

                    default:
                        reader.skip();
                        handled = 1;
                        continue;
                }
            }


            if (reader.getNodeType() == XmlReader.TEXT ||
                    reader.getNodeType() == XmlReader.WHITESPACE ||
                    reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE) {
                // Each text or whitespace run is appended to what was collected before it.
                text = com.aspose.slides.ms.System.StringHelper.concat6(text, reader.getValue());
            }
        }
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        int status;

        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName())) {
                continue;
            }

            status = 1;
            // A local-name hit sets fixed directly; a miss drops status to 0 and the qualified
            // name is looked up instead.
            switch(attributeNames.lookup(reader.getLocalName())) {
                case 0:
                    fixed = parseTriState(reader.getValue());
                    break;
                default:
                    status = 0;
                    break;
            }

            // Not found by local name: try the qualified name
            if (status == 0) {
                switch (attributeNames.lookup(qualifiedName(reader))) {
                    case 0:
                        fixed = parseTriState(reader.getValue());
                    default:
                        break;
                }
            }
        }

        // Leaves the reader on the element rather than on its last attribute before parseElement
        // continues.
        reader.moveToElement();
    }

    public FixedTextElement2(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public FixedTextElement2() {
        initDefaults();
    }

    @Override
    protected void reset() {


        // -1 is the marker writeElement tests to decide whether text:fixed appears.
        fixed = -1;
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
        // A fixed value of 1 gives "true" and any other set value gives "false".
        if (fixed != -1) {
            writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");
        }

        // Null text writes nothing, so an element parsed without content stays empty on output.
        if (text != null) {
            writer.writeString(text);
        }
        writer.writeEndElement();
    }
}
