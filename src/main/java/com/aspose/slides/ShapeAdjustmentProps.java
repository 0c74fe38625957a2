/*
 * Reads a layout algorithm's parameter list into eight typed settings plus the inherited primary
 * and secondary options. The constructor sets defaults, then walks the parameters once and
 * overwrites one setting for each recognised type. The getters only expose the results, and two
 * private parsers map keywords to small integers through a shared keyword table.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AlgorithmElementData;
import com.aspose.slides.internal.odf.ParameterElement;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.ByteBoxing;

class ShapeAdjustmentProps extends LayoutAlgorithmParameters {
    private int spacing;
    private int columns;
    private boolean centered;
    private boolean sameDirection;
    private int alignment;
    private boolean rowBased;
    private int anchor;
    private int offsetType;
    /**
     * Index order matters: parseMode reads positions 0 and 1 and parseAlignment reads positions 3
     * to 5, and any other position maps to 0.
     */
    private static final AttributeNameTable keywordTable = new AttributeNameTable("bal", "fixed", "endCnv", "tR", "bL", "bR", "tL");

    public final int getSpacing() {
        return spacing;
    }

    public final int getColumns() {
        return columns;
    }

    public final boolean isCentered() {
        return centered;
    }

    public final boolean isSameDirection() {
        return sameDirection;
    }

    public final int getAlignment() {
        return alignment;
    }

    public final boolean isRowBased() {
        return rowBased;
    }

    public final int getAnchor() {
        return anchor;
    }

    public final int getOffsetType() {
        return offsetType;
    }

    public ShapeAdjustmentProps(AlgorithmElementData element) {
        spacing = 0;
        columns = 2;
        centered = false;
        sameDirection = true;
        alignment = 0;
        rowBased = true;
        anchor = 2;
        offsetType = 2;
        setPrimaryOption(2);
        setSecondaryOption(2);
        // Parameters are applied in list order, so a repeated type keeps its last value, and
        // unrecognised types leave the defaults. Boolean settings are true only on an exact
        // keyword match, so "Ctr" leaves centered false, and a sameDirection or rowBased parameter
        // with any other text turns that default off.
        for (ParameterElement attr : element.getParams()) {
            if (attr.getType() == 6) {
                spacing = parseMode(attr.getValue());
            } else if (attr.getType() == 7) {
                columns = ByteBoxing.parseInt(attr.getValue());
            } else if (attr.getType() == 29) {
                centered = "ctr".equals(attr.getValue());
            } else if (attr.getType() == 11) {
                sameDirection = "sameDir".equals(attr.getValue());
            } else if (attr.getType() == 19) {
                alignment = parseAlignment(attr.getValue());
            } else if (attr.getType() == 18) {
                rowBased = "row".equals(attr.getValue());
            } else if (attr.getType() == 27) {
                // Types 27 and 21 share the inherited primary parser, and types 28 and 54 share
                // the secondary one, but each pair writes to different targets.
                anchor = parsePrimaryOption(attr.getValue());
            } else if (attr.getType() == 28) {
                offsetType = parseSecondaryOption(attr.getValue());
            } else if (attr.getType() == 21) {
                setPrimaryOption(parsePrimaryOption(attr.getValue()));
            } else if (attr.getType() == 54) {
                setSecondaryOption(parseSecondaryOption(attr.getValue()));
            }
        }
    }

    private int parseMode(String value) {
        switch (keywordTable.indexOf(value)) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * For example, "bL" is at index 4 and gives 2, while "tL" at index 6 gives 0, the same as
     * unknown text.
     */
    private int parseAlignment(String value) {
        switch (keywordTable.indexOf(value)) {
            case 3:
                return 1;
            case 4:
                return 2;
            case 5:
                return 3;
            default:
                return 0;
        }
    }
}
