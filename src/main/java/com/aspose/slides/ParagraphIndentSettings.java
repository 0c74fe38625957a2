/*
 * Holds paragraph layout parameters read from an algorithm element. The spacing values and the
 * primary and secondary options default to 2, and alignment defaults to 0. The constructor
 * overwrites each one from the parameter whose type code matches, and a later parameter of the
 * same type wins.
 */
package com.aspose.slides;

class ParagraphIndentSettings extends LayoutAlgorithmParameters {
    private int spaceBefore = 2;
    private int spaceAfter = 2;
    private int lineSpacing = 2;
    private int alignment;

    public final int getSpaceBefore() {
        return spaceBefore;
    }

    public final int getSpaceAfter() {
        return spaceAfter;
    }

    public final int getLineSpacing() {
        return lineSpacing;
    }

    public final int getAlignment() {
        return alignment;
    }

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable alignmentTable = new com.aspose.slides.internal.xmlnames.AttributeNameTable("1D", "2D");

    public ParagraphIndentSettings(com.aspose.slides.internal.odf.AlgorithmElementData data) {
        setPrimaryOption(2);
        setSecondaryOption(2);
        alignment = 0;
        for (com.aspose.slides.internal.odf.ParameterElement param : data.getParams()) {
            // Parameters with any other type code are ignored and keep the defaults.
            if (param.getType() == 22)
                spaceBefore = parseAdjust(param.getValue());
            else if (param.getType() == 27)
                spaceAfter = parsePrimaryOption(param.getValue());
            else if (param.getType() == 28)
                lineSpacing = parseSecondaryOption(param.getValue());
            else if (param.getType() == 21)
                setPrimaryOption(parsePrimaryOption(param.getValue()));
            else if (param.getType() == 54)
                setSecondaryOption(parseSecondaryOption(param.getValue()));
            else if (param.getType() == 17)
                alignment = parseAlignment(param.getValue());
        }
    }

    /**
     * The table's first name maps to 0 and its second to 1. Any value not in the table falls back
     * to 0.
     */
    private int parseAlignment(String value) {
        switch (alignmentTable.getIndex(value)) {
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                return 0;
        }
    }
}
