/*
 * Converts chart data cells to and from the parsed spreadsheet cell elements of the chart
 * workbook. readCell copies reference, style, typed value and then the formula from an element
 * into a cell and marks the cell linked. writeCell goes the other way, resolving shared strings
 * and number formats through the workbook before writeFormula runs. A formula is kept either as
 * parsed text, with its ranges registered in the workbook's dependency tracker, or as the raw
 * element formula. Shared formulas tie child cells to a master through the context's relation
 * builder, so a master must be read before its children.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.odf.CellFormula;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.StringHelper;

class CellSerializer {
    /**
     * A null element leaves the cell untouched. The raw element type is stored first so that the
     * date branch below can overwrite it.
     */
    public static void readCell(ChartDataCell cell, com.aspose.slides.internal.odf.CellElement cellElement,
            ChartPartContext context) {
        if (cellElement == null) {
            return;
        }

        cell.setReference(cellElement.getCellRef());
        cell.getAdapter().getFormulaCell().resultType = cellElement.getType();

        // The element's style is an index into the workbook's cell format list, and the format
        // found there is assigned to the cell.
        cell.assignCellFormat(cell.getWorkbook().cellFormats.getItemAt((int) cellElement.getStyle()));
        // A custom number format is looked up only when the color index, read as unsigned, is at
        // least 164 and XfId is nonzero; writeCell stores the number-format id in this same color
        // index field.
        if ((cell.getCellFormat().getColorIndex() & 0xFFFFFFFFL) >= 164 && cell.getCellFormat().getXfId() != 0) {
            NumberFormatEntry format = cell.findNumberFormatById();
            if (format != null) {
                cell.setCustomNumberFormat(format.getFormatCode());
            }
        }

        // A missing value clears the stored value; otherwise the element type picks the
        // conversion. A failed conversion stores null and adds a level-1 warning to the context
        // instead of throwing.
        if (cellElement.getValue() == null) {
            cell.getAdapter().getFormulaCell().value = null;
        } else {
            switch (cellElement.getType()) {
                case 1:
                    // Type 1: the text must parse as a double, so "12.5" is stored as 12.5.
                    Double valueAsDouble = DateConverter.tryParseDouble(cellElement.getValue());
                    if (valueAsDouble != null) {
                        cell.getAdapter().getFormulaCell().value = valueAsDouble;
                    } else {
                        cell.getAdapter().getFormulaCell().value = null;
                        context.addWarning(
                                StringHelper.concat4("Number value ", cellElement.getValue(),
                                        " has unknown format and is not loaded."),
                                1);

                    }

                    break;
                case 3:
                    try {
                        // Type 3: the text is an integer index into the workbook's shared string
                        // table; only NotImplementedException from the lookup is caught here.
                        String str = cell.getWorkbook().sharedStrings
                                .getString(ByteBoxing.toInt32(cellElement.getValue()));
                        cell.getAdapter().getFormulaCell().value = str;
                    } catch (NotImplementedException x) {
                        cell.getAdapter().getFormulaCell().value = null;
                        context.addWarning(StringHelper.concat4("SharedString ",
                                cellElement.getValue(), " has unknown type and is not loaded"),
                                1);
                    }

                    break;
                case 0:
                    // Type 0: the text is parsed as a bit, and only 1 yields true; any other
                    // parsed integer yields false.
                    Integer valueAsInt32 = DateConverter.tryParseBit(cellElement.getValue());
                    if (valueAsInt32 != null) {
                        cell.getAdapter().getFormulaCell().value = (valueAsInt32 == 1);
                    } else {
                        cell.getAdapter().getFormulaCell().value = null;
                        context.addWarning(
                                StringHelper.concat4("Boolean value ", cellElement.getValue(),
                                        " has unknown format and is not loaded."),
                                1);

                    }

                    break;
                case 6:

                    // Type 6: the date text becomes a double and the result type is switched to 1,
                    // so a later write emits this cell as a number, not a date.
                    Double dbl = DateConverter.parseDateTime(cellElement.getValue(), 0);
                    if (dbl != null) {
                        cell.getAdapter().getFormulaCell().value = dbl;
                        cell.getAdapter().getFormulaCell().resultType = 1;
                    } else {
                        cell.getAdapter().getFormulaCell().value = null;
                        context.addWarning(
                                StringHelper.concat4("Date value ", cellElement.getValue(),
                                        " has unknown format and is not loaded."),
                                1);
                    }
                    break;
                default:
                    // Any other type keeps the raw text as the value.
                    cell.getAdapter().getFormulaCell().value = cellElement.getValue();
            }
        }

        readFormula(cell, cellElement, context);

        // Set only after the value and formula are in place; the early return for a null element
        // never reaches it.
        cell.linked = true;
    }

    public static void writeCell(ChartDataCell cell,
            com.aspose.slides.internal.odf.CellElement cellElement,
            ChartPartContext writerContext) {
        // Reference and result type are copied straight from the cell, so a cell read as type 6 is
        // written back as type 1.
        cellElement.setCellRef(cell.getReference());

        cellElement.setType(cell.getAdapter().getFormulaCell().resultType);

        // A custom number format that is not blank after trimming is found or added among the
        // workbook's number formats, and its id goes into the color index field that readCell
        // checks.
        if (!"".equals(StringHelper.trim(cell.getCustomNumberFormat()))) {
            final NumberFormatEntry format = cell.findOrAddNumberFormat();
            cell.getCellFormat().setColorIndex(format.getId());
        }

        // The cell's format index is written as an unsigned 32-bit value.
        cellElement.setStyle(cell.findFormatIndex() & 0xFFFFFFFFL);

        // A null value writes no value, but the formula is still written below.
        if (cell.getAdapter().getFormulaCell().value == null) {
            cellElement.setValue(null);
        } else if (cell.getAdapter().getFormulaCell().resultType == 3) {
            // The shared string is found by a linear search over the unique entries; a miss
            // appends it and raises uniqueCount, and totalCount grows once per written string cell
            // either way. With entries ["a", "b"], a cell holding "b" writes "1".
            final SharedStringList sharedStrings = cell.getWorkbook().sharedStrings;

            int idx = -1;
            String str;
            for (int j = 0; j < sharedStrings.getUniqueCount(); j++) {
                try {
                    str = sharedStrings.getString(j);
                    if (StringHelper.equals(str, (String) cell.getValue())) {
                        idx = j;
                        break;
                    }
                } catch (RuntimeException x) {
                    writerContext.addWarning(StringHelper.concat4("SharedString ",
                            cellElement.getValue(), " has unknown type and is not read"),
                            1);
                }
            }

            if (idx == -1) {
                idx = sharedStrings.add((String) cell.getValue());
                sharedStrings.uniqueCount += 1;
            }

            // The index is formatted with the invariant culture, so the text does not depend on
            // the locale.
            cellElement.setValue(
                    ByteBoxing.int32ToString(idx, com.aspose.slides.internal.calendar.CultureInfo
                            .getInvariantCulture()));
            sharedStrings.totalCount += 1;
        } else if (cell.getAdapter().getFormulaCell().resultType == 0) {
            // A boolean cell with no boolean value leaves the element value unset and only adds a
            // warning.
            if (cell.getAdapter().getBooleanValue() != null) {
                cellElement
                        .setValue(ByteBoxing.booleanToString(cell.getAdapter().getBooleanValue(),
                                com.aspose.slides.internal.calendar.CultureInfo
                                        .getInvariantCulture()));
            } else {
                writerContext.addWarning(
                        StringHelper.concat4("Boolean value is lost for cell ", cell.getReference(),
                                "."), 1);
            }
        } else {
            // Every other type, numbers included, is written as text through the invariant
            // culture.
            cellElement
                    .setValue(ByteBoxing.objectToString(cell.getAdapter().getFormulaCell().value, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()));
        }

        writeFormula(cell, cellElement, writerContext);
    }

    /**
     * Returns at once when there is no element or no formula. The formula type decides how the
     * cell's formula state is built, and the calculate flag is copied to isDirty last for every
     * type.
     */
    static void readFormula(ChartDataCell cell,
            com.aspose.slides.internal.odf.CellElement cellElement, ChartPartContext context) {
        Debug.assertTrue(cell != null);

        if (cellElement == null || cellElement.getFormula() == null)
            return;

        switch (cellElement.getFormula().getFormulaType()) {
            case 0:
                // Type 0: if the text parses, it is kept as the formula with index 0 and its
                // ranges are registered; otherwise the element's formula object is kept so it can
                // be written back unchanged.
                if (registerSharedFormula(cell, cellElement.getFormula().getFormulaText())) {
                    cell.getAdapter().getFormulaCell().formula = cellElement.getFormula()
                            .getFormulaText();
                    cell.getAdapter().getFormulaCell().setIndex(0);
                } else {
                    cell.getAdapter().getFormulaCell().compiledFormula = cellElement.getFormula();
                }
                break;
            case 3:
                // Type 3 with a reference range is a shared master: it is stored as for type 0 and
                // then registered under its shared index and range, so that child cells read later
                // can find it.
                if (!StringHelper.isNullOrEmpty(cellElement.getFormula().getReference())) {
                    if (registerSharedFormula(cell, cellElement.getFormula().getFormulaText())) {
                        cell.getAdapter().getFormulaCell().formula = cellElement.getFormula()
                                .getFormulaText();
                        cell.getAdapter().getFormulaCell().setIndex(0);
                    } else {
                        cell.getAdapter().getFormulaCell().compiledFormula = cellElement.getFormula();
                    }

                    context.getRelationBuilder().addEntry(cell,
                            cellElement.getFormula().getSharedIndex(),
                            cellElement.getFormula().getReference());
                } else {

                    // Type 3 without a range is a child: it needs a master with the same shared
                    // index that was already registered. The child's formula cell points at the
                    // master's and joins the master's dependents list, which is created on first
                    // use. With no master, an InvalidDataException names the cell.
                    ChartDataCell baseCell = context.getRelationBuilder().findFormulaCell(cell,
                            cellElement.getFormula()
                                    .getSharedIndex());
                    if (baseCell != null) {
                        cell.getAdapter().getFormulaCell().parent = baseCell.getAdapter().getFormulaCell();

                        if (baseCell.getAdapter().getFormulaCell().dependents == null) {
                            baseCell.getAdapter().getFormulaCell().dependents = new List<>();
                        }
                        baseCell.getAdapter().getFormulaCell().dependents
                                .addItem(cell.getAdapter().getFormulaCell());
                    } else {
                        throw new InvalidDataException(
                                StringHelper
                                        .format("A master formula cell is not found for the cell {0}.",
                                                cellElement.getCellRef()));
                    }
                }
                break;
            default: {
                // Other formula types are kept as the raw element formula.
                cell.getAdapter().getFormulaCell().compiledFormula = cellElement.getFormula();
                break;
            }
        }

        cell.getAdapter().getFormulaCell().isDirty = cellElement.getFormula().getCalculateCell();
    }

    /**
     * Uses the first form that matches: a kept raw formula is written unchanged, a cell with
     * dependents becomes a shared master, a shared child writes only its master's index, a cell
     * without formula text clears the formula, and anything else becomes a plain type 0 formula.
     */
    private static void writeFormula(ChartDataCell cell,
                                     com.aspose.slides.internal.odf.CellElement cellElement,
                                     ChartPartContext writerContext) {
        Debug.assertTrue(cell != null);
        Debug.assertTrue(cellElement != null);

        CellFormula formula = cell.getAdapter().getFormulaCell().compiledFormula;
        if (formula != null) {
            // A raw shared master is still registered in the relation builder so that its children
            // can refer to it.
            cellElement.getFormulaSetHandler().apply(formula);
            if (isSharedFormula(formula)) {
                writerContext.getRelationBuilder().addEntry(cell, formula.getSharedIndex(),
                        formula.getReference());
            }

            return;
        }

        if (cell.getAdapter().hasDependents()) {
            formula = new CellFormula();
            formula.setFormulaText(cell.getFormula());
            formula.setFormulaType(3);
            // The shared index is the number of entries already registered for this worksheet, so
            // masters get 0, 1, 2 and so on in write order per sheet; the reference spans the
            // dependents' range.
            formula.setSharedIndex(
                    writerContext.getRelationBuilder().getEntryCount(cell.getChartDataWorksheet().getIndex()) & 0xFFFFFFFFL);
            formula.setReference(cell.getAdapter().getDependentRange());
            formula.setCalculateCell(cell.getAdapter().getFormulaCell().isDirty);
            cellElement.getFormulaSetHandler().apply(formula);
            writerContext.getRelationBuilder().addEntry(cell, formula.getSharedIndex(),
                    formula.getReference());

            return;
        }

        if (cell.getAdapter().isSharedFormulaChild()) {
            formula = new CellFormula();
            // A child carries no formula text, only type 3 and the master's index from the
            // relation builder.
            formula.setFormulaType(3);
            formula.setSharedIndex(writerContext.getRelationBuilder().getMasterIndex(cell));
            formula.setCalculateCell(cell.getAdapter().getFormulaCell().isDirty);
            cellElement.getFormulaSetHandler().apply(formula);

            return;
        }

        if (StringHelper.isNullOrEmpty(cell.getFormula())) {
            // Applying null removes any formula from the element.
            cellElement.getFormulaSetHandler().apply(null);
            return;
        }

        formula = new CellFormula();
        formula.setFormulaText(cell.getFormula());
        formula.setFormulaType(0);
        formula.setCalculateCell(cell.getAdapter().getFormulaCell().isDirty);

        cellElement.getFormulaSetHandler().apply(formula);
    }

    /**
     * Tokenizes the text with A1 and general patterns and passes the cell's row and column as
     * 1-based values. A null parse result returns false, so the caller keeps the raw formula. When
     * the formula refers to ranges, they are recorded in the dependency tracker under this sheet's
     * name and the cell's location.
     */
    private static boolean registerSharedFormula(ChartDataCell cell, String formula) {
        List patterns = new List<>();
        patterns.addRange(TokenPatterns.getA1Patterns());
        patterns.addRange(TokenPatterns.getGeneralPatterns());

        FormulaTokenizer t = new FormulaTokenizer(patterns, formula);

        FormulaParser parser = new FormulaParser(t, cell.getRow() + 1, cell.getColumn() + 1, 0);
        if (parser.parse() == null)
            return false;

        if (parser.getReferencedRanges().size() > 0) {
            CellReference ref = cell.getAdapter().getLocation();
            cell.getAdapter().getSheet().getWorkbook().getDependencyTracker()
                    .addDependencies(cell.getAdapter().getSheet().getName(), ref,
                            parser.getReferencedRanges());
        }

        return true;
    }

    /**
     * True only for the master form: type 3 with a non-empty reference range.
     */
    private static boolean isSharedFormula(CellFormula fr) {
        return fr.getFormulaType() == 3
                && !StringHelper.isNullOrEmpty(fr.getReference());
    }
}
