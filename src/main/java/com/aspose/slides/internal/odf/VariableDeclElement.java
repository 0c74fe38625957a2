/*
 * Holds one element with two attributes, text:name and office:value-type, read from an XmlReader
 * and written back out. parseElement reads the attributes through readAttributes, then skips every
 * child element until the end tag with the same local name, so no body content is kept.
 * writeElement writes both attributes on every call. The nested AppendHandler and AddHandler types
 * are the handler base types that the variable declaration list class instantiates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * <html>
 * <body>
 * <p>La clase <code> VariableDeclElement </code> representa el nodo ODF &lt;VariableDeclElement&gt;.</p>
 * </body>
 * </html>
 */
public class VariableDeclElement extends ElementBase3 {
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
     * <p>El atributo <code> valueType </code>.</p>
     * </body>
     * </html>
     */
    private String valueType;

    /**
     * Attribute names at indexes 0 and 1, matching the cases in readAttributes.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("text:name",
                                                                                    "office:value-type"
            );

    @Override
    protected void parseElement(XmlReader reader) {
        String qName;
        boolean skipReading;
        // Kept so the body loop ends only at the end tag with this local name.
        qName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has nothing after its attributes, so the method returns at once.
        if (reader.isEmptyElement()) {
            return;
        }
        skipReading = false;
        // skipReading stops read() from being called right after skip(), which has already moved
        // to the next node; text nodes are passed over without being stored.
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
            }
        }
    }

    /**
     * Matches each non-namespace attribute by its written name, then by qualifiedName(reader) on a
     * miss. Unknown attributes are ignored, and duplicates keep the last value.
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
                    valueType = reader.getValue();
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
                        valueType = reader.getValue();
                        break;
                }
            }
        }
        // Brings the reader back to the element node before parseElement checks isEmptyElement.
        reader.moveToElement();
    }

    /**
     * <html>
     * <body>
     * <p>Inicializa la clase <code> VariableDeclElement</code>.</p>
     * </body>
     * </html>
     *
     * @param reader El lector de XML.
     */
    public VariableDeclElement(XmlReader reader) {
        // Reads the element at the reader's current position.
        parseFrom(reader);
    }

    public VariableDeclElement() {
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
    public void writeElement(String writerPrefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(writerPrefix, name, null);
        // Both attributes are written even when null. The name parameter shadows the field, hence
        // this.name.
        writer.writeAttributeString("text:name", this.name);
        writer.writeAttributeString("office:value-type", valueType);
        writer.writeEndElement();
    }

    /**
     * Handler base types instantiated by the variable declaration list class in its initDelegates.
     */
    public abstract static class AppendHandler extends DelegateBase {}

    public abstract static class AddHandler extends DelegateBase {}
}
