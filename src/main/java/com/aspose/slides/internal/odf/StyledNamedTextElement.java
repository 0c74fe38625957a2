/*
 * Holds one element with the attributes text:name, text:display and style:data-style-name plus its
 * text content, read from an XmlReader and written back out. parseElement reads the attributes
 * first through readAttributes, then walks the body until the end tag with the same local name.
 * During that walk it skips each child element subtree and appends text and whitespace to
 * textContent. writeElement writes text:name unconditionally, writes display only when it is not 0
 * and writes the style name and text only when they are non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * <html>
 * <body>
 * <p>La clase <code> StyledNamedTextElement </code> representa el nodo ODF &lt;StyledNamedTextElement&gt;.</p>
 * </body>
 * </html>
 */
public class StyledNamedTextElement extends ElementBase3 {
    // Attributes
    /**
     * <html>
     * <body>
     * <p>El atributo <code> name </code>.</p>
     * </body>
     * </html>
     */
    private String name;
    /**
     * <html>
     * <body>
     * <p>El atributo <code> display </code>.</p>
     * </body>
     * </html>
     */
    private int display;
    /**
     * <html>
     * <body>
     * <p>El atributo <code> dataStyleName </code>.</p>
     * </body>
     * </html>
     */
    private String dataStyleName;

    // Children
    /**
     * <html>
     * <body>
     * <p>El contenido de texto del elemento.</p>
     * </body>
     * </html>
     */
    private String textContent;
    /**
     * Attribute names at indexes 0 to 2; the cases in readAttributes use these positions.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("text:name",
                                                                                    "text:display",
                                                                                    "style:data-style-name"
            );

    @Override
    protected void parseElement(XmlReader reader) {
        String qName;
        boolean skipReading;
        // The local name is saved so that only the matching end tag ends the body loop.
        qName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no body to read, so the method returns right after the
        // attributes.
        if (reader.isEmptyElement()) {
            return;
        }
        skipReading = false;
        // skipReading is set after reader.skip(), which already advanced past the subtree, so the
        // next iteration examines the current node instead of calling read() again and losing it.
        while ((skipReading && !reader.isEof()) || reader.read()) {
            skipReading = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipReading = true;
                        break;
                }
            } else if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), qName)) {
                break;
            } else if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE) {
                // Pieces are concatenated in order; textContent remains null when the element has
                // no text nodes, and no text is then written.
                textContent = StringHelper.concat6(textContent, reader.getValue());
            }
        }
    }

    /**
     * Matches each non-namespace attribute by its written name and, on a miss, by
     * qualifiedName(reader). Unmatched attributes are dropped, and later duplicates overwrite
     * earlier ones.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean isProcessed = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    // CellDisplayConverter maps the attribute text to an int code.
                    display = CellDisplayConverter.parse(reader.getValue());
                    break;
                case 2:
                    dataStyleName = reader.getValue();
                    break;
                default:
                    isProcessed = false;
                    break;
            }
            // Fall back to the resolved attribute name
            if (!isProcessed) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        name = reader.getValue();
                        break;
                    case 1:
                        display = CellDisplayConverter.parse(reader.getValue());
                        break;
                    case 2:
                        dataStyleName = reader.getValue();
                        break;
                }
            }
        }
        // Moves the reader back to the element so parseElement can test isEmptyElement and
        // continue reading.
        reader.moveToElement();
    }

    /**
     * <html>
     * <body>
     * <p>Inicializa la clase <code> StyledNamedTextElement</code>.</p>
     * </body>
     * </html>
     *
     * @param reader El lector de XML.
     */
    public StyledNamedTextElement(XmlReader reader) {
        parseFrom(reader);
    }

    public StyledNamedTextElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // display returns to 0, the value writeElement treats as not set.
        display = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String writerPrefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(writerPrefix, name, null);
        // text:name is written even when the field is null. The parameter name shadows the field,
        // so this.name is used.
        writer.writeAttributeString("text:name", this.name);
        // For example, a display read as code 0 is omitted, while any other code is formatted back
        // to text by CellDisplayConverter.
        if (display != 0) {
            writer.writeAttributeString("text:display", CellDisplayConverter.format(
                                                                         display));
        }
        if (dataStyleName != null) {
            writer.writeAttributeString("style:data-style-name", dataStyleName);
        }
        if (textContent != null) {
            writer.writeString(textContent);
        }
        writer.writeEndElement();
    }
}
