package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.s;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Holds the "val" attribute text as read. Child elements are skipped.
 */
public class StringValueNode extends ElementBase3 {
    private String text;
    private static final AttributeNameTable valAttr = new AttributeNameTable("val");

    @Override
    protected void parseElement(XmlReader reader) {
        String name = reader.long__2();
        readAttributes(reader);
        if (reader.float__2())
            return;

        boolean handled = false;
        while (true) {

            // After a skipped child, the loop goes on without calling aI_() when while__2()
            // returns false. A kind-15 node with the entry name ends it.
            if (!(handled && !reader.while__2() || reader.aI_()))
                break;

            if (!(reader.else__2() == 15 && s.new__5(reader.long__2(), name))) {
                handled = false;
                if (reader.else__2() == 1) {
                    switch (valAttr.indexOf(reader.long__2())) {

                        default:

                            reader.import__2();
                            handled = true;
                            break;
                    }
                }
            }
            else break;
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.aG_()) {
            if ("xmlns".equals(reader.void__2()))
                continue;

            boolean handled = true;
            // A repeated "val" overwrites the earlier one, so the last one read wins.
            switch (valAttr.indexOf(reader.goto__2())) {

                case 0:

                    text = reader.catch__2();
                    break;

                default:

                    handled = false;
                    break;
            }
            // This is the fallback lookup by local name when goto__2() gave no match.
            if (!handled) {
                switch (valAttr.indexOf(qualifiedName(reader))) {

                    case 0:

                        text = reader.catch__2();
                        break;
                }
            }
        }
        reader.aH_();

    }

    public StringValueNode(XmlReader reader) {
        parseFrom(reader);
    }

    public StringValueNode() {
        initDefaults();
    }

    /**
     * text is left null, so an element without "val" reads back null and writeElement passes that
     * null on.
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
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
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
