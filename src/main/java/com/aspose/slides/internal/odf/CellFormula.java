/*
 * Models one cell formula element. Parsing reads up to twelve short-named attributes into typed
 * fields, then takes the element's text as the formula; writing emits the same element back.
 * readAttributes runs before any content is read and leaves the reader on the element again, which
 * parseElement relies on for its empty-element test. The values set in reset double as "absent"
 * markers: writeElement omits an attribute while its field still holds that value or is null, so a
 * parsed-then-written element keeps only the attributes that differ from those defaults. Flag
 * attributes are stored as booleans and written as "1".
 */
package com.aspose.slides.internal.odf;

public class CellFormula extends com.aspose.slides.internal.odf.ElementBase3 {
    /**
     * Holds a value from CellFormulaType.parse; writeElement compares it with normalType to decide
     * whether to emit "t".
     */
    private int formulaType;
    private boolean alwaysCalcArray;
    private String reference;
    private boolean dataTable2D;
    private boolean dataTableRow;
    private boolean deleted1;
    private boolean deleted2;
    private String inputCell1;
    private String inputCell2;
    private boolean calculateCell;
    /**
     * Kept in a long so the full unsigned 32-bit range fits; 0xFFFFFFFF (4294967295) is the reset
     * value and means no "si" attribute on write.
     */
    private long sharedIndex;
    private boolean boxFlag;
    private String formulaText;
    /**
     * Computed once at class load from the "normal" token; reset uses it as the default type and
     * writeElement compares against it.
     */
    public static final int normalType = com.aspose.slides.internal.odf.CellFormulaType.parse("normal");
    /**
     * Case numbers in readAttributes are positions in this list: "t" is 0, "ref" is 2, "si" is 10
     * and "bx" is 11. Reordering or inserting a name here changes which field each attribute
     * fills.
     */
    private final static com.aspose.slides.internal.xmlnames.AttributeNameTable
            attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("t", "aca", "ref",
            "dt2D", "dtr", "del1", "del2", "r1", "r2", "ca", "si", "bx");

    public final int getFormulaType() {
        return formulaType;
    }

    public final void setFormulaType(int value) {
        formulaType = value;
    }

    public final String getReference() {
        return reference;
    }

    public final void setReference(String value) {
        reference = value;
    }

    public final boolean getCalculateCell() {
        return calculateCell;
    }

    public final void setCalculateCell(boolean value) {
        calculateCell = value;
    }

    public final long getSharedIndex() {
        return sharedIndex;
    }

    public final void setSharedIndex(long value) {
        sharedIndex = value;
    }

    public final String getFormulaText() {
        return formulaText;
    }

    public final void setFormulaText(String value) {
        formulaText = value;
    }

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        reader.getLocalName();
        // Attributes must be read while the reader is still on the start tag. readAttributes
        // returns the reader to the element so the empty check below tests the element, not an
        // attribute.
        readAttributes(reader);
        // A self-closing element such as <f t="shared" si="0"/> has no text, so formulaText is
        // left unchanged.
        if (reader.isEmptyElement()) {
            return;
        }

        // the formula text is the element's text content
        reader.read();
        // Only one read is made, so the formula is the value of the first child node; for
        // <f>SUM(A1:A2)</f> that is "SUM(A1:A2)".
        formulaText = reader.getValue();
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Each attribute is tried first under the name the reader reports, then under the
        // qualified name. An attribute matching neither is ignored, and a repeated attribute
        // overwrites the earlier value.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no formula data and are skipped before lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean unmatched = false;
            switch (attributeNames.lookup(reader.getName())) {
                case 0:
                    formulaType =
                            com.aspose.slides.internal.odf.CellFormulaType.parse(reader.getValue());
                    break;
                case 1:
                    alwaysCalcArray = com.aspose.slides.ms.System.Xml.XmlValueConverter
                            .parseBoolean(reader.getValue());
                    break;
                case 2:
                    reference = reader.getValue();
                    break;
                case 3:
                    dataTable2D = com.aspose.slides.ms.System.Xml.XmlValueConverter
                            .parseBoolean(reader.getValue());
                    break;
                case 4:
                    dataTableRow = com.aspose.slides.ms.System.Xml.XmlValueConverter
                            .parseBoolean(reader.getValue());
                    break;
                case 5:
                    deleted1 = com.aspose.slides.ms.System.Xml.XmlValueConverter
                            .parseBoolean(reader.getValue());
                    break;
                case 6:
                    deleted2 = com.aspose.slides.ms.System.Xml.XmlValueConverter
                            .parseBoolean(reader.getValue());
                    break;
                case 7:
                    inputCell1 = reader.getValue();
                    break;
                case 8:
                    inputCell2 = reader.getValue();
                    break;
                case 9:
                    calculateCell = com.aspose.slides.ms.System.Xml.XmlValueConverter
                            .parseBoolean(reader.getValue());
                    break;
                // Masking keeps the low 32 bits, so a parsed "-1" becomes 4294967295, the same
                // value reset uses for "not set".
                case 10:
                    // unsigned 32-bit value
                    sharedIndex = com.aspose.slides.ms.System.Xml.XmlValueConverter
                            .parseLong(reader.getValue()) & 0xffffffffL;
                    break;
                case 11:
                    boxFlag = com.aspose.slides.ms.System.Xml.XmlValueConverter
                            .parseBoolean(reader.getValue());
                    break;
                default:
                    unmatched = true;
                    break;
            }

            // retry with the attribute name as resolved by the base class
            if (unmatched) {
                // This switch has no default, so an attribute unknown under both names is dropped
                // without error.
                switch (attributeNames.lookup(qualifiedName(reader))) {
                    case 0:
                        formulaType = com.aspose.slides.internal.odf.CellFormulaType
                                .parse(reader.getValue());
                        break;
                    case 1:
                        alwaysCalcArray = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseBoolean(reader.getValue());
                        break;
                    case 2:
                        reference = reader.getValue();
                        break;
                    case 3:
                        dataTable2D = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseBoolean(reader.getValue());
                        break;
                    case 4:
                        dataTableRow = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseBoolean(reader.getValue());
                        break;
                    case 5:
                        deleted1 = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseBoolean(reader.getValue());
                        break;
                    case 6:
                        deleted2 = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseBoolean(reader.getValue());
                        break;
                    case 7:
                        inputCell1 = reader.getValue();
                        break;
                    case 8:
                        inputCell2 = reader.getValue();
                        break;
                    case 9:
                        calculateCell = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseBoolean(reader.getValue());
                        break;
                    case 10:
                        sharedIndex = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseLong(reader.getValue()) & 0xffffffffL;
                        break;
                    case 11:
                        boxFlag = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseBoolean(reader.getValue());
                        break;
                }

            }
        }

        // Returns the reader from the last attribute to the element node; isEmptyElement and read
        // in parseElement depend on this position.
        reader.moveToElement();
    }

    /**
     * Fills this instance from a reader positioned on the formula element, through the base
     * class's parseFrom.
     */
    public CellFormula(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Builds an unparsed instance through the base class's initDefaults.
     */
    public CellFormula() {
        initDefaults();
    }

    /**
     * Sets the values writeElement treats as absent. reference, inputCell1, inputCell2 and
     * formulaText are not touched here; a fresh instance leaves them null.
     */
    @Override
    protected void reset() {
        formulaType = normalType;
        alwaysCalcArray = false;
        dataTable2D = false;
        dataTableRow = false;
        deleted1 = false;
        deleted2 = false;
        calculateCell = false;
        // All 32 bits set marks "no shared index"; writeElement tests the masked value against
        // this.
        sharedIndex = 0xFFFFFFFFL;
        boxFlag = false;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    /**
     * Emits the start tag under the given prefix and name, then each attribute only when its field
     * differs from the reset default or is non-null, then the formula text and the end tag. The
     * order of the statements here fixes the attribute order in the output.
     */
    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer,
                             String name) {
        writer.writeStartElement(prefix, name, null);
        if (formulaType != normalType) {
            writer.writeUriAttribute("t",
                    com.aspose.slides.internal.odf
                            .CellFormulaType.format(
                            formulaType)
            );
        }

        // Flags are written only when true, so each one appears as "1"; a false flag produces no
        // attribute.
        if (alwaysCalcArray) {
            writer.writeUriAttribute("aca", alwaysCalcArray ? "1" : "0");
        }

        if (reference != null) {
            writer.writeUriAttribute("ref", reference);
        }

        if (dataTable2D) {
            writer.writeUriAttribute("dt2D", dataTable2D ? "1" : "0");
        }

        if (dataTableRow) {
            writer.writeUriAttribute("dtr", dataTableRow ? "1" : "0");
        }

        if (deleted1) {
            writer.writeUriAttribute("del1", deleted1 ? "1" : "0");
        }

        if (deleted2) {
            writer.writeUriAttribute("del2", deleted2 ? "1" : "0");
        }

        if (inputCell1 != null) {
            writer.writeUriAttribute("r1", inputCell1);
        }

        if (inputCell2 != null) {
            writer.writeUriAttribute("r2", inputCell2);
        }

        if (calculateCell) {
            writer.writeUriAttribute("ca", calculateCell ? "1" : "0");
        }

        // After reset the value is 4294967295 and nothing is written; a parsed si="3" gives 3 and
        // writes si="3" through the unsigned formatter.
        if ((sharedIndex & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeUriAttribute("si",
                    com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(sharedIndex));
        }

        if (boxFlag) {
            writer.writeUriAttribute("bx", boxFlag ? "1" : "0");
        }

        // Written as element text after all attributes, mirroring how parseElement reads it back.
        writer.writeString(formulaText);
        writer.writeEndElement();
    }

    public abstract static class CellFormulaAddHandler extends com.aspose.slides.ms.System.DelegateBase {
    }

    /**
     * Delegate type whose apply receives a CellFormula instance.
     */
    public abstract static class CellFormulaAppendHandler extends com.aspose.slides.ms.System.DelegateBase {
        public abstract void apply(com.aspose.slides.internal.odf.CellFormula value);
    }
}
