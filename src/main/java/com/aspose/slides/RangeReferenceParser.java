/*
 * Parses R1C1-style text into a cell, row or column reference, or returns null when the text does
 * not match or an absolute index is below 1. Each method matches one anchored regular expression
 * that allows surrounding whitespace. It then turns each axis into an index plus an absolute flag
 * using the same rule, and builds the reference from those parts.
 */
package com.aspose.slides;

import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

class RangeReferenceParser {

    // R1C1 notation: a plain number is absolute, a bracketed offset is relative
    public static Reference parseCell(String text) {
        // Group 2 holds plain row digits and group 3 the text inside row brackets. Groups 5 and 6
        // play the same roles for the column. Either axis may be omitted, so "RC" matches with all
        // of these groups empty.
        Regex regexR1C1 = new Regex(
                "^\\s*R((\\d+)|\\[(-?\\d*)\\])?\\s*C((\\d+)|\\[(-?\\d*)\\])?\\s*$");
        Match match = regexR1C1.match(text);
        if (!match.isSuccess())
            return null;

        int row;
        boolean absoluteRow;

        if (!StringHelper.equalsOrdinal(match.getGroups().get(2).getValue(), StringHelper.EMPTY)) {
            row = Int32Helper.parse((match.getGroups().get(2).getValue()));
            // Absolute indexes start at 1, so "R0" is rejected. Relative offsets have no such
            // bound.
            if (row < 1)
                return null;
            absoluteRow = true;
        } else {
            String cellReference = match.getGroups().get(3).getValue();
            // An empty bracket or a bare "-" counts as offset 0, the same as omitting the bracket
            // entirely. For example, "R[]", "R[-]" and "R" all give row 0 with absoluteRow false.
            row = !"".equals(cellReference) && !"-".equals(cellReference)
                    ? Int32Helper.parse(cellReference) : 0;
            absoluteRow = false;
        }

        int column;
        boolean absoluteColumn;

        if (!StringHelper.equalsOrdinal(match.getGroups().get(5).getValue(), StringHelper.EMPTY)) {
            column = Int32Helper.parse((match.getGroups().get(5).getValue()));
            if (column < 1)
                return null;
            absoluteColumn = true;
        } else {
            String cellReference = match.getGroups().get(6).getValue();
            column = !"".equals(cellReference) && !"-".equals(cellReference)
                    ? Int32Helper.parse(cellReference) : 0;
            absoluteColumn = false;
        }

        // Example: "R[-1]C4" gives row -1 relative and column 4 absolute.
        RowReference rowReference = new RowReference(row, absoluteRow);
        ColumnReference columnReference = new ColumnReference(column, absoluteColumn);
        return new CellReference(rowReference, columnReference);
    }

    public static Reference parseRow(String text) {
        Regex regexR1C1 = new Regex(
                "^\\s*R((\\d+)|\\[(-?\\d*)\\])?\\s*$");
        Match match = regexR1C1.match(text);
        if (!match.isSuccess())
            return null;

        int row;
        boolean absoluteRow;

        if (!StringHelper.equalsOrdinal(match.getGroups().get(2).getValue(), StringHelper.EMPTY)) {
            row = Int32Helper.parse((match.getGroups().get(2).getValue()));
            if (row < 1)
                return null;
            absoluteRow = true;
        } else {
            String cellReference = match.getGroups().get(3).getValue();
            row = !"".equals(cellReference) && !"-".equals(cellReference)
                    ? Int32Helper.parse(cellReference) : 0;
            absoluteRow = false;
        }

        return new RowReference(row, absoluteRow);
    }

    public static Reference parseColumn(String text) {
        Regex regexR1C1 = new Regex(
                "^\\s*C((\\d+)|\\[(-?\\d*)\\])?\\s*$");
        Match match = regexR1C1.match(text);
        if (!match.isSuccess())
            return null;

        int column;
        boolean absoluteColumn;

        if (!StringHelper.equalsOrdinal(match.getGroups().get(2).getValue(), StringHelper.EMPTY)) {
            column = Int32Helper.parse((match.getGroups().get(2).getValue()));
            if (column < 1)
                return null;
            absoluteColumn = true;
        } else {
            String cellReference = match.getGroups().get(3).getValue();
            column = !"".equals(cellReference) && !"-".equals(cellReference)
                    ? Int32Helper.parse(cellReference) : 0;
            absoluteColumn = false;
        }

        return new ColumnReference(column, absoluteColumn);
    }

}
