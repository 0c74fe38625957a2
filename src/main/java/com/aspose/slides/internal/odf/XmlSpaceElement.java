/*
 * Holds a text value together with a space mode, read from and written to an element. parseElement
 * reads the attributes, then reads one node and keeps its value as the text. writeElement emits
 * the space attribute only when the mode is non-zero, followed by the text. Mode values are
 * converted by SpaceModeConverter in both directions.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class XmlSpaceElement extends ElementBase3 {
    @Override
    protected void parseElement(XmlReader reader) {
        // The name is read but not kept; nothing here compares end tags.
        reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Only the single node after the start tag is read, so for content "a b" the text is "a
        // b"; markup inside the element is not walked.
        reader.read();
        text = reader.getValue();
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (attributeNames.lookup(reader.getLocalName())) {
            case 0:
                space = SpaceModeConverter.parse(reader.getValue());
                break;
            default:
                handled = false;
                break;
            }
            if (handled) {
                continue;
            }
            // Retry the lookup with the full attribute name.
            switch (attributeNames.lookup(qualifiedName(reader))) {
            case 0:
                space = SpaceModeConverter.parse(reader.getValue());
                break;
            }
        }
        reader.moveToElement();
    }

    public XmlSpaceElement(XmlReader reader) {
        this.parseFrom(reader);
    }

    public XmlSpaceElement() {
        this.initDefaults();
    }

    @Override
    protected void reset() {
        // 0 stands for no space mode, which writeElement leaves out; text is not reset.
        space = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    private int space;

    private String text;

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (space != 0) {
            writer.writeUriAttribute("xml:space", SpaceModeConverter.format(space));
        }

        // Text goes out after the optional attribute, since attributes must precede content.
        writer.writeString(text);
        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames = new AttributeNameTable("xml_Space");

    public final int getSpace() {
        return space;
    }

    public final void setSpace(int space) {
        this.space = space;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
