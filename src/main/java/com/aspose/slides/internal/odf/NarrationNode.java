package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.s;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Pairs an "isNarration" flag attribute with one "cMediaNode" child.
 */
public class NarrationNode extends ElementBase3 {
    private boolean narration;
    private MediaNodeData mediaNode;
    /**
     * One table serves both lookups. Index 0 is the child element name and index 1 the attribute
     * name, so each switch tests only its own index.
     */
    private static final AttributeNameTable keys = new AttributeNameTable("cMediaNode", "isNarration");

    @Override
    protected void parseElement(XmlReader reader) {
        String name = reader.long__2();
        readAttributes(reader);
        if (reader.float__2())
            return;

        boolean handled = false;
        while (true) {

            if (!(handled && !reader.while__2() || reader.aI_()))
                break;

            if (!(reader.else__2() == 15 && s.new__5(reader.long__2(), name))) {
                handled = false;
                if (reader.else__2() == 1) {
                    switch (keys.indexOf(reader.long__2())) {

                        case 0:

                            // A second cMediaNode child replaces the first.
                            mediaNode = new MediaNodeData(reader);
                            break;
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
            switch (keys.indexOf(reader.goto__2())) {

                case 1:

                    narration = XmlConvert.char__2(reader.catch__2());
                    break;

                default:

                    handled = false;
                    break;
            }
            // This is the fallback lookup by local name when goto__2() gave no match.
            if (!handled) {
                switch (keys.indexOf(qualifiedName(reader))) {

                    case 1:

                        narration = XmlConvert.char__2(reader.catch__2());
                        break;
                }
            }
        }
        reader.aH_();

    }

    public NarrationNode(XmlReader reader) {
        parseFrom(reader);
    }

    public NarrationNode() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // false is also the write-side default, since writeElement omits the attribute for it.
        narration = false;

    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void createChildren() {
        mediaNode = new MediaNodeData();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Only true is written, so the ternary always yields "1". A false value round-trips by
        // being left out.
        if (narration) {
            writer.writeUriAttribute("isNarration", narration ? "1" : "0");
        }
        // Written every time with prefix "p", so mediaNode must be non-null. initChildren supplies
        // an empty one.
        mediaNode.writeElement("p", writer, "cMediaNode");
        writer.writeEndElement();

    }

    public final boolean getNarration() {
        return narration;
    }

    public final void setNarration(boolean value) {
        narration = value;
    }

    public final MediaNodeData getMediaNode() {
        return mediaNode;
    }

}
