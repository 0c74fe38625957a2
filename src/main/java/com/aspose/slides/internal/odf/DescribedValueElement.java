/*
 * Holds one element with five attributes (text:name, text:description, office:value-type,
 * text:display, style:data-style-name) and its text content. The element is read from an XmlReader
 * and written back out through a UriMappingWriter. The reader constructor calls parseFrom from
 * ElementBase3. parseElement first captures the attributes through readAttributes, then walks the
 * element body, skipping child elements and collecting text and whitespace into textContent until
 * the matching end tag. writeElement writes the attributes back, leaving out optional ones that
 * are null or 0, and follows them with the collected text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * <html>
 * <body>
 * <p>La clase <code> DescribedValueElement </code> representa el nodo ODF &lt;DescribedValueElement&gt;.</p>
 * </body>
 * </html>
 */
public class DescribedValueElement extends ElementBase3 {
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
     * <p>El atributo <code> description </code>.</p>
     * </body>
     * </html>
     */
    private String description;
    /**
     * <html>
     * <body>
     * <p>El atributo <code> valueType </code>.</p>
     * </body>
     * </html>
     */
    private String valueType;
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
     * Maps qualified attribute names to indexes 0 to 4 in this order. Both switches in
     * readAttributes depend on these positions, so reordering entries means renumbering every
     * case.
     */
    private static final AttributeNameTable attributeNames =
        new AttributeNameTable("text:name", "text:description",
                               "office:value-type", "text:display",
                               "style:data-style-name"
            );

    @Override
    protected void parseElement(XmlReader reader) {
        String qName;
        boolean skipReading;
        // The start tag's local name is kept so the loop stops only at an end tag with the same
        // local name, compared ordinally without regard to prefix.
        qName = reader.getLocalName();
        readAttributes(reader);
        // An empty element such as <x/> has no body and no end tag, so reading on would consume
        // the parent's content; the attributes are already captured at this point.
        if (reader.isEmptyElement()) {
            return;
        }
        skipReading = false;
        // After reader.skip() the reader already sits on the node that follows the skipped
        // subtree, so skipReading suppresses one read() call to keep that node. The isEof check
        // ends the loop if the skip reached the end of input.
        while ((skipReading && !reader.isEof()) || reader.read()) {
            skipReading = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The table holds attribute names and the switch has only a default branch, so
                // every child element subtree is skipped.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipReading = true;
                        break;
                }
            } else if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), qName)) {
                break;
            } else if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE) {
                // Text, whitespace and significant whitespace are appended in document order.
                // textContent stays null until the first such node, and writeElement checks that
                // null to decide whether to write any text.
                textContent = StringHelper.concat6(textContent, reader.getValue());
            }
        }
    }

    /**
     * Visits every attribute of the current element and skips namespace declarations. Each
     * attribute is matched first by its name as written and, on a miss, by the name qualifiedName
     * returns for it. Attributes matching neither are ignored, and a repeated attribute overwrites
     * the earlier value.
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
                    description = reader.getValue();
                    break;
                case 2:
                    valueType = reader.getValue();
                    break;
                case 3:
                    // The display string is turned into an int code by CellDisplayConverter;
                    // writeElement treats code 0 as unset.
                    display = CellDisplayConverter.parse(reader.getValue());
                    break;
                case 4:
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
                        description = reader.getValue();
                        break;
                    case 2:
                        valueType = reader.getValue();
                        break;
                    case 3:
                        display = CellDisplayConverter.parse(reader.getValue());
                        break;
                    case 4:
                        dataStyleName = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the attributes to the element node, so isEmptyElement and read()
        // in parseElement act on the element itself.
        reader.moveToElement();
    }

    /**
     * <html>
     * <body>
     * <p>Inicializa la clase <code> DescribedValueElement</code>.</p>
     * </body>
     * </html>
     *
     * @param reader El lector de XML.
     */
    public DescribedValueElement(XmlReader reader) {
        parseFrom(reader);
    }

    public DescribedValueElement() {
        // Builds an unparsed instance whose fields come from the defaults rather than from XML.
        initDefaults();
    }

    @Override
    protected void reset() {
        // Only display has an explicit default; the string fields stay null until parsed.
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
        // text:name and office:value-type are written even when null, while the other attributes
        // and the text are written only when set. The name parameter shadows the field, hence
        // this.name.
        writer.writeAttributeString("text:name", this.name);
        if (description != null) {
            writer.writeAttributeString("text:description", description);
        }
        writer.writeAttributeString("office:value-type", valueType);
        // A display that parsed to code 0 counts as absent and is left out on output.
        if (display != 0) {
            writer.writeAttributeString("text:display",
                                                 CellDisplayConverter.format(display));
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
