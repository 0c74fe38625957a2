/*
 * Reads and writes an element with presentation:name, presentation:source and
 * style:data-style-name attributes plus its text content. Attributes are matched by local name,
 * then by qualifiedName. Child elements are skipped whole, while text and whitespace nodes
 * directly inside the element are appended to textContent in order. writeElement writes the name
 * and source without any condition, the data style name only when it is set, and then the
 * collected text, which getTextContent also returns.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresentationStyleElement extends ElementBase3 {
    private String presentationName;
    /**
     * Int code from PresentationSourceCodec; reset makes it 0, and writeElement always formats it,
     * so even a default instance writes presentation:source.
     */
    private int presentationSource;
    private String dataStyleName;
    /**
     * Stays null when the element holds no text or whitespace nodes, and in that case no text is
     * written.
     */
    private String textContent;
    /**
     * Indices 0, 1 and 2 follow this order in both readAttributes switches.
     */
    private static final AttributeNameTable attributeKeys =
            new AttributeNameTable("presentation:name", "presentation:source", "style:data-style-name");

    @Override
    protected void parseElement(XmlReader reader) {
        // Remembered so the loop ends at this element's own end tag.
        final String nodeName = reader.getName();

        readAttributes(reader);

        // A self-closing element has no content or end tag, so reading further would take the
        // parent's nodes.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skip = false;
        // after a skip the reader already stands on the next node
        while ((skip && !reader.isEof()) || reader.read()) {
            skip = false;

            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), nodeName)) {
                break;
            }

            if (reader.getNodeType() == XmlReader.ELEMENT) {
                final String localName = reader.getName();

                switch (attributeKeys.indexOf(localName)) {
                    default:
                        reader.skip();
                        // Skip consumes the child's whole subtree, text included, so only text
                        // lying directly in this element is kept.
                        skip = true;
                        break;
                }
            } else {
                // text, whitespace and significant whitespace nodes
                if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE) {
                    // Example: for content a, then a child holding b, then c, only a and c arrive
                    // here, and the result is ac.
                    textContent = StringHelper.concat6(textContent, reader.getValue());
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName())) {
                continue;
            }

            boolean parsed = true;
            switch (attributeKeys.indexOf(reader.getLocalName())) {
                case 0:
                    presentationName = reader.getValue();
                    break;

                case 1:
                    // The text is mapped to an int code, and PresentationSourceCodec.format turns
                    // it back on write.
                    presentationSource = PresentationSourceCodec.parse(reader.getValue());
                    break;

                case 2:
                    dataStyleName = reader.getValue();
                    break;
                default:
                    parsed = false;
                    break;
            }

            // retry with the resolved attribute name
            if (!parsed) {
                // A name that misses both lookups is ignored; a repeated attribute overwrites the
                // value read before it.
                switch (attributeKeys.indexOf(qualifiedName(reader))) {
                    case 0:
                        presentationName = reader.getValue();
                        break;

                    case 1:
                        presentationSource = PresentationSourceCodec.parse(reader.getValue());
                        break;

                    case 2:
                        dataStyleName = reader.getValue();
                        break;
                }
            }
        }

        // Returns the reader to the element node before parseElement checks for an empty element.
        reader.moveToElement();
    }

    public PresentationStyleElement(XmlReader reader) {
        parseFrom(reader);
    }

    public PresentationStyleElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        presentationSource = 0;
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

        writer.writeUriAttribute("presentation:name", presentationName);
        // The source is always written, using the formatted text of the stored code, including the
        // 0 set by reset.
        writer.writeUriAttribute("presentation:source", PresentationSourceCodec.format(presentationSource));
        if (dataStyleName != null) {
            writer.writeUriAttribute("style:data-style-name", dataStyleName);
        }

        if (textContent != null) {
            // Written after all attributes, since text content closes the start tag.
            writer.writeString(textContent);
        }

        writer.writeEndElement();
    }

    /**
     * Returns the accumulated direct text, or null when none was read.
     */
    public final String getTextContent() {
        return textContent;
    }
}
