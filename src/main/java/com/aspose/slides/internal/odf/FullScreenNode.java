/*
 * Reads and writes an element that carries a fullScrn boolean attribute and one cMediaNode child,
 * held as MediaNodeData. Parsing reads the attribute, then walks the children until the matching
 * end tag. It builds mediaNode from a cMediaNode child and skips any other element. Writing emits
 * fullScrn only when it is true, then writes mediaNode as a p:cMediaNode child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FullScreenNode extends ElementBase3 {
    /**
     * false after reset(); only a true value reaches the output.
     */
    private boolean fullScreen;
    /**
     * createChildren() supplies an empty MediaNodeData; a parsed cMediaNode child replaces it.
     */
    private MediaNodeData mediaNode;
    /**
     * Index 0 is the child element name and index 1 the attribute name. parseElement acts only on
     * 0 and readAttributes only on 1, so an attribute named cMediaNode or a child named fullScrn
     * is ignored or skipped.
     */
    private static final AttributeNameTable keys = new AttributeNameTable("cMediaNode", "fullScrn");

    @Override
    protected void parseElement(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean handled = false;
        while (true) {

            if (!(handled && !reader.isEof() || reader.read()))
                break;

            if (!(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), name))) {
                handled = false;
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    switch (keys.indexOf(reader.getName())) {

                        case 0:

                            // MediaNodeData consumes the child from the current position; handled
                            // stays false, so the next pass calls read() to move on.
                            mediaNode = new MediaNodeData(reader);
                            break;
                        default:

                            reader.skip();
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
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = true;
            switch (keys.indexOf(reader.getName())) {

                case 1:

                    // XmlConvert.toBoolean takes the XML Schema forms, such as "true", "false",
                    // "1" and "0".
                    fullScreen = XmlConvert.toBoolean(reader.getValue());
                    break;

                default:

                    handled = false;
                    break;
            }
            // This is the fallback lookup by local name when getName() gave no match.
            if (!handled) {
                switch (keys.indexOf(qualifiedName(reader))) {

                    case 1:

                        fullScreen = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();

    }

    public FullScreenNode(XmlReader reader) {
        parseFrom(reader);
    }

    public FullScreenNode() {
        initDefaults();
    }

    @Override
    protected void reset() {
        fullScreen = false;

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
        // Only true is written, as "1". When the attribute is absent, readAttributes never assigns
        // fullScreen.
        if (fullScreen) {
            writer.writeUriAttribute("fullScrn", fullScreen ? "1" : "0");
        }
        // Written after the attribute, because attributes must come before child content. It
        // always uses the p prefix, whatever prefix the caller passes.
        mediaNode.writeElement("p", writer, "cMediaNode");
        writer.writeEndElement();

    }

    public final boolean getFullScreen() {
        return fullScreen;
    }

    public final void setFullScreen(boolean value) {
        fullScreen = value;
    }

    /**
     * Returns the held instance itself, so changes made through it appear in the next
     * writeElement.
     */
    public final MediaNodeData getMediaNode() {
        return mediaNode;
    }

}
