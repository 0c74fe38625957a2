/*
 * Carries one string that is taken from, and written back to, a val attribute. Parsing stores the
 * attribute text unchanged, then skips every child element until the matching end tag.
 * writeElement always writes val, whatever text holds.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StringValueNode extends ElementBase3 {
    /**
     * Kept exactly as read, with no trimming or conversion. reset() leaves it untouched, so it
     * stays null until val is read or setText is called.
     */
    private String text;
    private static final AttributeNameTable valAttr = new AttributeNameTable("val");

    @Override
    protected void parseElement(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean handled = false;
        while (true) {

            // After a skipped child, the loop goes on without calling read() when isEof()
            // returns false. A kind-15 node with the entry name ends it.
            if (!(handled && !reader.isEof() || reader.read()))
                break;

            if (!(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), name))) {
                handled = false;
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    // The table's only entry has no case here, so each child element goes to
                    // default.
                    switch (valAttr.indexOf(reader.getName())) {

                        default:

                            reader.skip();
                            // Marks that skip() has already advanced the reader, so the next pass
                            // uses the current node instead of calling read().
                            handled = true;
                            break;
                    }
                }
            }
            else break;
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not values of this node and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = true;
            switch (valAttr.indexOf(reader.getName())) {

                case 0:

                    // Any val text is accepted, including an empty string.
                    text = reader.getValue();
                    break;

                default:

                    handled = false;
                    break;
            }
            // This is the fallback lookup by local name when getName() gave no match.
            if (!handled) {
                switch (valAttr.indexOf(qualifiedName(reader))) {

                    case 0:

                        text = reader.getValue();
                        break;
                }
            }
        }
        // Brings the reader back from the attributes so isEmptyElement refers to the element.
        reader.moveToElement();

    }

    public StringValueNode(XmlReader reader) {
        parseFrom(reader);
    }

    public StringValueNode() {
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
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Written on every call, even when text was never set.
        writer.writeUriAttribute("val", text);
        writer.writeEndElement();

    }

    public final String getText() {
        return text;
    }

    public final void setText(String value) {
        text = value;
    }

}
