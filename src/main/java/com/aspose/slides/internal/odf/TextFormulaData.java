/*
 * Represents a text data element holding an optional formula child f, parsed as Direction, and an
 * optional literal value child v kept as a string. parseElement builds the formula from the reader
 * and accumulates the text of v. writeElement writes f before v, each only when present. The
 * formula can also be created empty through createFormula, which allows it only once, or replaced
 * through the setter delegate, which has no such check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextFormulaData extends ElementBase3 {
    private Direction formula;
    /**
     * null means there is no v element, and writeElement then omits it.
     */
    private String value;
    private Direction.DirectionFactory getFormulaDelegate;
    private Direction.DirectionHandler setFormulaDelegate;
    private static final AttributeNameTable attributeNames = new AttributeNameTable(new String[]{
            "f",
            "v"
    });

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean isFound = false;
        // Node type 15 ends this element; node type 1 starts a child element.
        while (isFound && !reader.isEof() || reader.read()) {
            if (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), elementName)) {
                isFound = false;
                if (reader.getNodeType() == XmlReader.ELEMENT) {
                    switch (attributeNames.indexOf(reader.getName())) {

                        case 0:
                            // A repeated f child replaces the previous formula; only createFormula
                            // enforces a single one.
                            formula = new Direction(reader);
                            break;
                        case 1:
                            // The first text piece is taken. Unless isEmptyElement returns true, later
                            // pieces are then appended in order until node type 15.
                            value = reader.getValue();
                            // An empty v has no end tag of its own, so without this exit the
                            // collecting loop below would run on to the parent's end tag.
                            if (reader.isEmptyElement()) {
                                break;
                            }
                            // Collect the remaining text pieces up to the end of the element.
                            while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                                reader.read();
                                value = StringHelper.concat(value, reader.getValue());
                            }
                            // Worked example for <v>12</v>: value starts with what getValue
                            // reports on the start tag, read moves to the text 12 and appends it,
                            // read moves to the end tag and appends its value, and the loop stops
                            // there. isFound stays false, so the outer loop's next read moves past
                            // that end tag.
                            break;
                        default:
                            reader.skip();
                            isFound = true;
                            break;
                    }
                }
            } else
                break;
        }
    }

    private void readAttributes(XmlReader reader) {


    }

    public TextFormulaData(XmlReader reader) {
        parseFrom(reader);
    }

    public TextFormulaData() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // Factory delegate that routes to createFormula, so creating through it throws if a
        // formula already exists.
        getFormulaDelegate = new Direction.DirectionFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TextDataElementData.AddFInternal()";
            }

            @Override
            public Direction create() {
                return createFormula();
            }
        };
        // Setter delegate that replaces the formula unconditionally, including with null.
        setFormulaDelegate = new Direction.DirectionHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TextDataElementData.SetFInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormulaElementData)";
            }

            @Override
            public void handle(Direction item) {
                setFormula(item);
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String uri, UriMappingWriter writer, String localName) {
        writer.writeStartElement(uri, localName, null);
        if (formula != null) {
            formula.writeElement("cx", writer, "f");
        }
        if (value != null) {
            // value is written as the text content of a v element rather than as an attribute.
            writeTextElement("cx", writer, "v", value, false);
        }
        writer.writeEndElement();
    }

    public final Direction.DirectionHandler getSetFormulaDelegate() {
        return setFormulaDelegate;
    }

    private Direction createFormula() {
        // Guards the single-formula rule for creation; a second call throws instead of discarding
        // the first formula.
        if (formula != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <f> element can be added.");
        formula = new Direction();
        // The new empty formula is returned so the caller fills the same instance that is now
        // stored.
        return formula;
    }

    private void setFormula(Direction item) {
        formula = item;
    }

    public final Direction getFormula() {
        return formula;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
