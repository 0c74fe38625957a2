package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A math run (m:r): optional math run properties (m:rPr), optional text character properties
 * (a:rPr) and the text of its m:t child, written back in that order. Other children are skipped.
 */
public class RunElement extends ElementBase3 {
    private RunProperties mathProperties;
    private TextCharacterProperties textProperties;
    private String text;

    private static final String MATH_NS = "http://schemas.openxmlformats.org/officeDocument/2006/math";
    private static final String DRAWING_NS = "http://schemas.openxmlformats.org/drawingml/2006/main";

    private static final AttributeNameTable childNames = new AttributeNameTable(new String[]{"rPr", "t"});

    @Override
    protected void parseElement(XmlReader reader) {
        boolean skipped = false;
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement()) {
            return;
        }

        // After a skipped child the reader already stands on the next node, so no read is needed.
        while ((skipped && !reader.isEof()) || reader.read()) {
            // 15: end element, 1: element
            if ((reader.getNodeType() == XmlReader.END_ELEMENT) && (StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
                break;

            skipped = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    // m:rPr and a:rPr share the local name; the namespace tells them apart.
                    if (DRAWING_NS.equals(reader.getNamespaceURI()))
                        this.textProperties = new TextCharacterProperties(reader);
                    else if (MATH_NS.equals(reader.getNamespaceURI()))
                        this.mathProperties = new RunProperties(reader);
                    else {
                        reader.skip();
                        skipped = true;
                    }
                    break;
                case 1:
                    this.text = reader.readString();
                    if (reader.isEmptyElement()) {
                        break;
                    }
                    // collect the text until the end of the element
                    while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                        reader.read();
                        this.text = StringHelper.concat(this.text, reader.readString());
                    }
                    break;
                default:
                    reader.skip();
                    skipped = true;
            }
        }
    }

    public RunElement(XmlReader reader) {
        parseFrom(reader);
    }

    public RunElement() {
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
        if (this.mathProperties != null) {
            this.mathProperties.writeElement("m", writer, "rPr");
        }
        if (this.textProperties != null) {
            this.textProperties.writeElement("a", writer, "rPr");
        }
        if (this.text != null) {
            writeTextElement("m", writer, "t", this.text, true);
        }
        writer.writeEndElement();
    }

    /**
     * The text of m:t, or null when the run has none.
     */
    public final String getText() {
        return this.text;
    }

    /**
     * Appends text at the end of m:t.
     */
    public final void addText(String value) {
        this.text = (this.text == null) ? value : StringHelper.concat(this.text, value);
    }

    /**
     * The text character properties (a:rPr), or null.
     */
    public final TextCharacterProperties getTextProperties() {
        return this.textProperties;
    }

    /**
     * The math run properties (m:rPr), or null.
     */
    public final RunProperties getMathProperties() {
        return this.mathProperties;
    }

    /**
     * Factory that gives the run a new a:rPr and returns it.
     */
    public final TextCharacterProperties.TextCharacterPropertiesFactory getTextPropertiesAdder() {
        return new TextCharacterProperties.TextCharacterPropertiesFactory() {
            @Override
            public TextCharacterProperties create() {
                textProperties = new TextCharacterProperties();
                return textProperties;
            }
        };
    }

    /**
     * Factory that gives the run a new m:rPr and returns it.
     */
    public final RunProperties.RunPropertiesFactory getMathPropertiesAdder() {
        return new RunProperties.RunPropertiesFactory() {
            @Override
            public RunProperties create() {
                mathProperties = new RunProperties();
                return mathProperties;
            }
        };
    }
}
