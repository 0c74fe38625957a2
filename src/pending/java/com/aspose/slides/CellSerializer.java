package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.odf.CellFormula;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.StringHelper;

class CellSerializer {
    public static void readCell(ChartDataCell cell, com.aspose.slides.internal.odf.CellElement cellElement,
            ChartPartContext context) {
        if (cellElement == null) {
            return;
        }

        cell.setCellName(cellElement.getCellRef());
        cell.getCellData().getFormulaData().dataType = cellElement.getType();

        cell.setCellStyle(cell.getWorkbookParts().styles.getStyle((int) cellElement.getStyle()));
        if ((cell.getCellStyle().getNumberFormatId() & 0xFFFFFFFFL) >= 164 && cell.getCellStyle().getApplyNumberFormat() != 0) {
            CellNumberFormat format = cell.getNumberFormat();
            if (format != null) {
                cell.setCustomNumberFormat(format.getFormatCode());
            }
        }

        if (cellElement.getValue() == null) {
            cell.getCellData().getFormulaData().value = null;
        } else {
            switch (cellElement.getType()) {
                case 1:
                    Double valueAsDouble = CellValueParser.tryParseDouble(cellElement.getValue());
                    if (valueAsDouble != null) {
                        cell.getCellData().getFormulaData().value = valueAsDouble;
                    } else {
                        cell.getCellData().getFormulaData().value = null;
                        context.addWarning(
                                StringHelper.concat4("Number value ", cellElement.getValue(),
                                        " has unknown format and is not loaded."),
                                1);

                    }

                    break;
                case 3:
                    try {
                        String str = cell.getWorkbookParts().sharedStrings
                                .getString(ByteBoxing.toInt32(cellElement.getValue()));
                        cell.getCellData().getFormulaData().value = str;
                    } catch (NotImplementedException x) {
                        cell.getCellData().getFormulaData().value = null;
                        context.addWarning(StringHelper.concat4("SharedString ",
                                cellElement.getValue(), " has unknown type and is not loaded"),
                                1);
                    }

                    break;
                case 0:
                    Integer valueAsInt32 = CellValueParser.tryParseInt(cellElement.getValue());
                    if (valueAsInt32 != null) {
                        cell.getCellData().getFormulaData().value = (valueAsInt32 == 1);
                    } else {
                        cell.getCellData().getFormulaData().value = null;
                        context.addWarning(
                                StringHelper.concat4("Boolean value ", cellElement.getValue(),
                                        " has unknown format and is not loaded."),
                                1);

                    }

                    break;
                case 6:

                    Double dbl = CellValueParser.tryParseDate(cellElement.getValue(), 0);
                    if (dbl != null) {
                        cell.getCellData().getFormulaData().value = dbl;
                        cell.getCellData().getFormulaData().dataType = 1;
                    } else {
                        cell.getCellData().getFormulaData().value = null;
                        context.addWarning(
                                StringHelper.concat4("Date value ", cellElement.getValue(),
                                        " has unknown format and is not loaded."),
                                1);
                    }
                    break;
                default:
                    cell.getCellData().getFormulaData().value = cellElement.getValue();
            }
        }

        readFormula(cell, cellElement, context);

        cell.initialized = true;
    }

    public static void writeCell(ChartDataCell cell,
            com.aspose.slides.internal.odf.CellElement cellElement,
            ChartPartContext writerContext) {
        cellElement.setCellRef(cell.getCellName());

        cellElement.setType(cell.getCellData().getFormulaData().dataType);

        if (!"".equals(StringHelper.trim(cell.getCustomNumberFormat()))) {
            final CellNumberFormat format = cell.getOrCreateNumberFormat();
            cell.getCellStyle().setNumberFormatId(format.getId());
        }

        cellElement.setStyle(cell.getStyleIndex() & 0xFFFFFFFFL);

        if (cell.getCellData().getFormulaData().value == null) {
            cellElement.setValue(null);
        } else if (cell.getCellData().getFormulaData().dataType == 3) {
            final SharedStringTable sharedStrings = cell.getWorkbookParts().sharedStrings;

            int idx = -1;
            String str;
            for (int j = 0; j < sharedStrings.size(); j++) {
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

            cellElement.setValue(
                    ByteBoxing.int32ToString(idx, com.aspose.slides.internal.calendar.CultureInfo
                            .getInvariantCulture()));
            sharedStrings.count += 1;
        } else if (cell.getCellData().getFormulaData().dataType == 0) {
            if (cell.getCellData().getBooleanValue() != null) {
                cellElement
                        .setValue(ByteBoxing.booleanToString(cell.getCellData().getBooleanValue(),
                                com.aspose.slides.internal.calendar.CultureInfo
                                        .getInvariantCulture()));
            } else {
                writerContext.addWarning(
                        StringHelper.concat4("Boolean value is lost for cell ", cell.getCellName(),
                                "."), 1);
            }
        } else {
            cellElement
                    .setValue(ByteBoxing.objectToString(cell.getCellData().getFormulaData().value, com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()));
        }

        writeFormula(cell, cellElement, writerContext);
    }

    private static void readFormula(ChartDataCell cell,
            com.aspose.slides.internal.odf.CellElement cellElement, ChartPartContext context) {
        Debug.assertTrue(cell != null);

        if (cellElement == null || cellElement.getFormula() == null)
            return;

        switch (cellElement.getFormula().getFormulaType()) {
            case 0:
                if (registerSharedFormula(cell, cellElement.getFormula().getFormulaText())) {
                    cell.getCellData().getFormulaData().formula = cellElement.getFormula()
                            .getFormulaText();
                    cell.getCellData().getFormulaData().setFormulaMode(0);
                } else {
                    cell.getCellData().getFormulaData().formulaElement = cellElement.getFormula();
                }
                break;
            case 3:
                if (!StringHelper.isNullOrEmpty(cellElement.getFormula().getReference())) {
                    if (registerSharedFormula(cell, cellElement.getFormula().getFormulaText())) {
                        cell.getCellData().getFormulaData().formula = cellElement.getFormula()
                                .getFormulaText();
                        cell.getCellData().getFormulaData().setFormulaMode(0);
                    } else {
                        cell.getCellData().getFormulaData().formulaElement = cellElement.getFormula();
                    }

                    context.getRelationBuilder().addMasterCell(cell,
                            cellElement.getFormula().getSharedIndex(),
                            cellElement.getFormula().getReference());
                } else {

                    ChartDataCell baseCell = context.getRelationBuilder().findMasterCell(cell,
                            cellElement.getFormula()
                                    .getSharedIndex());
                    if (baseCell != null) {
                        cell.getCellData().getFormulaData().masterFormula = baseCell.getCellData().getFormulaData();

                        if (baseCell.getCellData().getFormulaData().dependentFormulas == null) {
                            baseCell.getCellData().getFormulaData().dependentFormulas = new List<>();
                        }
                        baseCell.getCellData().getFormulaData().dependentFormulas
                                .addItem(cell.getCellData().getFormulaData());
                    } else {
                        throw new InvalidDataException(
                                StringHelper
                                        .format("A master formula cell is not found for the cell {0}.",
                                                cellElement.getCellRef()));
                    }
                }
                break;
            default: {
                cell.getCellData().getFormulaData().formulaElement = cellElement.getFormula();
                break;
            }
        }

        cell.getCellData().getFormulaData().calculateCell = cellElement.getFormula().getCalculateCell();
    }

    private static void writeFormula(ChartDataCell cell,
                                     com.aspose.slides.internal.odf.CellElement cellElement,
                                     ChartPartContext writerContext) {
        Debug.assertTrue(cell != null);
        Debug.assertTrue(cellElement != null);

        CellFormula formula = cell.getCellData().getFormulaData().formulaElement;
        if (formula != null) {
            cellElement.getFormulaProperty().set(formula);
            if (isSharedFormula(formula)) {
                writerContext.getRelationBuilder().addMasterCell(cell, formula.getSharedIndex(),
                        formula.getReference());
            }

            return;
        }

        if (cell.getCellData().isSharedFormulaMaster()) {
            formula = new CellFormula();
            formula.setFormulaText(cell.getFormula());
            formula.setFormulaType(3);
            formula.setSharedIndex(
                    writerContext.getRelationBuilder().allocateSharedIndex(cell.getChartDataWorksheet().getIndex()) & 0xFFFFFFFFL);
            formula.setReference(cell.getCellData().getSharedFormulaRange());
            formula.setCalculateCell(cell.getCellData().getFormulaData().calculateCell);
            cellElement.getFormulaProperty().set(formula);
            writerContext.getRelationBuilder().addMasterCell(cell, formula.getSharedIndex(),
                    formula.getReference());

            return;
        }

        if (cell.getCellData().isSharedFormulaChild()) {
            formula = new CellFormula();
            formula.setFormulaType(3);
            formula.setSharedIndex(writerContext.getRelationBuilder().findSharedIndex(cell));
            formula.setCalculateCell(cell.getCellData().getFormulaData().calculateCell);
            cellElement.getFormulaProperty().set(formula);

            return;
        }

        if (StringHelper.isNullOrEmpty(cell.getFormula())) {
            cellElement.getFormulaProperty().set(null);
            return;
        }

        formula = new CellFormula();
        formula.setFormulaText(cell.getFormula());
        formula.setFormulaType(0);
        formula.setCalculateCell(cell.getCellData().getFormulaData().calculateCell);

        cellElement.getFormulaProperty().set(formula);
    }

    private static boolean registerSharedFormula(ChartDataCell cell, String formula) {
        List patterns = new List<>();
        patterns.addRange(TokenPatterns.getA1Patterns());
        patterns.addRange(TokenPatterns.getGeneralPatterns());

        FormulaTokenizer t = new FormulaTokenizer(patterns, formula);

        FormulaParser parser = new FormulaParser(t, cell.getRow() + 1, cell.getColumn() + 1, 0);
        if (parser.parse() == null)
            return false;

        if (parser.getReferencedRanges().size() > 0) {
            CellReference ref = cell.getCellData().getCellReference();
            cell.getCellData().getWorksheetData().getWorkbookData().getFormulaDependencies()
                    .addReferences(cell.getCellData().getWorksheetData().getSheetKey(), ref,
                            parser.getReferencedRanges());
        }

        return true;
    }

    private static boolean isSharedFormula(CellFormula fr) {
        return fr.getFormulaType() == 3
                && !StringHelper.isNullOrEmpty(fr.getReference());
    }
}
