/*
 * Adds a table shape to a shape collection and fills it from a parsed ODF table element. Column
 * widths and row heights come from each column's and row's style. The table's row and column flags
 * are copied onto the new table, and a named table template is looked up when one exists. Each
 * cell then gets layered styles, its paragraphs and lists written, its portion formats completed,
 * and its spanned region merged. The only state shared between calls is the static table of
 * content element names; every other value is passed down through method parameters.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.odf.CoveredTableCell;
import com.aspose.slides.internal.odf.FrameElement2;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.internal.odf.ListElement;
import com.aspose.slides.internal.odf.ListStyle;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.OdfTableTemplate;
import com.aspose.slides.internal.odf.ParagraphElement;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.internal.odf.StyleNames;
import com.aspose.slides.internal.odf.StyleParagraphProperties;
import com.aspose.slides.internal.odf.TableCellData;
import com.aspose.slides.internal.odf.TableCellProperties;
import com.aspose.slides.internal.odf.TableColumn2;
import com.aspose.slides.internal.odf.TableColumnProperties;
import com.aspose.slides.internal.odf.TableElement;
import com.aspose.slides.internal.odf.TableRowElement;
import com.aspose.slides.internal.odf.TableRowStyleProperties;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Static helper with no instance state; buildTable is the entry point, and every other method is a
 * private step called from it.
 */
class TableBuilder {
    // Element names allowed as table cell content; the index selects the handler.
    private static final AttributeNameTable contentSwitchKeys = new AttributeNameTable("p", "list");

    /**
     * Throws ArgumentNullException for a null shapes or tableElement. Column widths and row
     * heights are read before addTable is called, so a column or row without a usable style throws
     * InvalidOperationException before any table is added to the collection. The returned shape is
     * the same Table object that was filled.
     */
    public static Shape buildTable(ShapeCollection shapes, FrameElement2 frameElement, TableElement tableElement, OdpStyleContext styleContext) {
        if (shapes == null) throw new ArgumentNullException("shapes");
        if (tableElement == null) throw new ArgumentNullException("tableElement");

        // Only the X and Y of this rectangle are used below; the table's size comes from the sum
        // of column widths and row heights, not from the frame's width and height.
        FloatRectangle tableFrame = OdpHelpers.parseColorComponents(frameElement.getX(), frameElement.getY(), frameElement.getWidth(), frameElement.getHeight()).copy();
        double[] columnWidths = getColumnWidths(tableElement, styleContext);
        double[] rowHeights = getRowHeights(tableElement, styleContext);
        // addTable creates one column per width entry and one row per height entry, so the grid
        // size matches the ODF column and row counts.
        Table table = (Table) shapes.addTable(tableFrame.getX(), tableFrame.getY(), columnWidths, rowHeights);

        table.setStylePreset(0);
        // These flags are set before the cells are filled; fillTableCells reads the same flags
        // from tableElement to decide which template styles apply to which rows and columns.
        table.setFirstRow(tableElement.getUseFirstRowStyles());
        table.setFirstCol(tableElement.getUseFirstColumnStyles());
        table.setLastRow(tableElement.getUseLastRowStyles());
        table.setLastCol(tableElement.getUseLastColumnStyles());
        table.setHorizontalBanding(tableElement.getUseBandingRowsStyles());
        table.setVerticalBanding(tableElement.getUseBandingColumnsStyles());

        OdfTableTemplate template = null;
        // The template stays null when the element names no template or the name is not among the
        // document's table templates; fillTableCells then skips all template styling and uses only
        // column, row and cell styles.
        if (OdpHelpers.hasText(tableElement.getTemplateName())
                && styleContext.getDocumentInfo().getTableTemplates().containsKey(tableElement.getTemplateName()))
            template = styleContext.getDocumentInfo().getTableTemplates().get_Item(tableElement.getTemplateName());

        fillTableCells(table, frameElement, tableElement, template, styleContext);

        return table;
    }

    /**
     * Walks rows by index i and cells by index j, mapping ODF cell (row i, cell j) to table cell
     * (column j, row i). For each cell it picks at most one template row style and one template
     * column style, applies the style layers, replaces the text, then merges spans.
     */
    private static void fillTableCells(Table table, FrameElement2 frameElement, TableElement tableElement, OdfTableTemplate template, OdpStyleContext styleContext) {
        // The template body style applies to every cell; it is resolved once, outside the loops. A
        // null style name falls back to the text style name, the same rule used for every template
        // part below.
        StyleElement appendixStyle = null;
        if (template != null && template.getBody() != null) {
            String styleName = template.getBody().getStyleName();
            if (styleName == null)
                styleName = template.getBody().getTextStyleName();
            appendixStyle = ShapeStyleApplier.findStyle(styleName, styleContext);
        }
        for (int i = 0; i < tableElement.getRows().length; i++) {
            StyleElement appendixRowStyle = null;
            if (template != null) {
                // Only one template row style is chosen: first row wins over last row, which wins
                // over banding. Example with 3 rows and all three flags on: row 0 takes the
                // first-row style, row 2 the last-row style, and row 1 falls to banding, where 1 %
                // 2 == 1 selects the odd-rows style.
                if (tableElement.getUseFirstRowStyles() && template.getFirstRow() != null && i == 0) {
                    String styleName = template.getFirstRow().getStyleName();
                    if (styleName == null) styleName = template.getFirstRow().getTextStyleName();
                    appendixRowStyle = ShapeStyleApplier.findStyle(styleName, styleContext);
                } else if (tableElement.getUseLastRowStyles() && template.getLastRow() != null && i == tableElement.getRows().length - 1) {
                    String styleName = template.getLastRow().getStyleName();
                    if (styleName == null) styleName = template.getLastRow().getTextStyleName();
                    appendixRowStyle = ShapeStyleApplier.findStyle(styleName, styleContext);
                } else if (tableElement.getUseBandingRowsStyles()) {
                    // Banding counts from row 0, so index 0, 2, 4 use the even-rows style. When
                    // the needed even style is missing, the odd-rows style is used instead, if
                    // present.
                    if (i % 2 == 0 && template.getEvenRows() != null) {
                        String styleName = template.getEvenRows().getStyleName();
                        if (styleName == null) styleName = template.getEvenRows().getTextStyleName();
                        appendixRowStyle = ShapeStyleApplier.findStyle(styleName, styleContext);
                    } else if (template.getOddRows() != null) {
                        String styleName = template.getOddRows().getStyleName();
                        if (styleName == null) styleName = template.getOddRows().getTextStyleName();
                        appendixRowStyle = ShapeStyleApplier.findStyle(styleName, styleContext);
                    }
                }
            }
            // Row style and the row's default cell style are resolved once per row and passed to
            // every cell of that row.
            TableRowElement tableRow = (TableRowElement) tableElement.getRows()[i].getElement();
            StyleElement currentRowStyle = ShapeStyleApplier.findStyle(tableRow.getStyleName(), styleContext);
            StyleElement defaultCellRowStyle = ShapeStyleApplier.findStyle(tableRow.getDefaultCellStyleName(), styleContext);
            for (int j = 0; j < tableRow.getCells().length; j++) {
                StyleElement appendixCellStyle = null;
                if (template != null) {
                    // Same priority as for rows: first column, then last column, then column
                    // banding. The last column is judged by this row's cell count, not the table's
                    // column count.
                    if (tableElement.getUseFirstColumnStyles() && template.getFirstColumn() != null && j == 0) {
                        String styleName = template.getFirstColumn().getStyleName();
                        if (styleName == null) styleName = template.getFirstColumn().getTextStyleName();
                        appendixCellStyle = ShapeStyleApplier.findStyle(styleName, styleContext);
                    } else if (tableElement.getUseLastColumnStyles() && template.getLastColumn() != null && j == tableRow.getCells().length - 1) {
                        String styleName = template.getLastColumn().getStyleName();
                        if (styleName == null) styleName = template.getLastColumn().getTextStyleName();
                        appendixCellStyle = ShapeStyleApplier.findStyle(styleName, styleContext);
                    } else if (tableElement.getUseBandingColumnsStyles()) {
                        if (j % 2 == 0 && template.getEvenColumns() != null) {
                            String styleName = template.getEvenColumns().getStyleName();
                            if (styleName == null) styleName = template.getEvenColumns().getTextStyleName();
                            appendixCellStyle = ShapeStyleApplier.findStyle(styleName, styleContext);
                        } else if (template.getOddColumns() != null) {
                            String styleName = template.getOddColumns().getStyleName();
                            if (styleName == null) styleName = template.getOddColumns().getTextStyleName();
                            appendixCellStyle = ShapeStyleApplier.findStyle(styleName, styleContext);
                        }
                    }
                }
                // The column is looked up by the cell's index j, so each row must have no more
                // cells than the table has columns, or the array access throws.
                StyleElement columnStyle = ShapeStyleApplier.findStyle(((TableColumn2) tableElement.getColumns()[j].getElement()).getStyleName(), styleContext);

                NamedValue tableCell = tableRow.getCells()[j];
                NamedValue[] cellData;
                String cellStyleName;
                long colSpan = 1, rowSpan = 1;
                // A covered cell has no span values, so colSpan and rowSpan stay 1 and its merge
                // below is with itself.
                if (TypeCasts.isInstance2(tableCell.getElement(), CoveredTableCell.class)) {
                    cellData = ((CoveredTableCell) tableCell.getElement()).getElements();
                    cellStyleName = ((CoveredTableCell) tableCell.getElement()).getStyleName();
                } else {
                    cellData = ((TableCellData) tableCell.getElement()).getElements();
                    cellStyleName = ((TableCellData) tableCell.getElement()).getStyleName();
                    colSpan = ((TableCellData) tableCell.getElement()).getNumberColumnsSpanned();
                    rowSpan = ((TableCellData) tableCell.getElement()).getNumberRowsSpanned();
                }

                // get_Item takes column first, then row.
                Cell cell = (Cell) table.get_Item(j, i);
                StyleElement currentCellStyle = ShapeStyleApplier.findStyle(cellStyleName, styleContext);
                applyCellStyles(appendixStyle, appendixCellStyle, appendixRowStyle, columnStyle, currentRowStyle, defaultCellRowStyle, currentCellStyle, cell, styleContext);

                TextFrame txBody = (TextFrame) cell.getTextFrame();
                // Existing paragraphs are cleared so the cell holds only what the loop below
                // writes. A cell with no content elements (a covered cell) keeps its empty paragraph.
                if (cellData.length > 0)
                    txBody.getParagraphs().clear();
                for (NamedValue dataCell : cellData) {
                    // Element name "p" maps to index 0 and is written as a paragraph; "list" maps
                    // to 1 and is written as a list. Any other name only produces a warning, and
                    // its content is dropped.
                    switch (contentSwitchKeys.indexOf(dataCell.getName())) {
                        case 0:
                            addTextContent((ParagraphElement) dataCell.getElement(), frameElement, txBody, styleContext);
                            break;

                        case 1:
                            addFrameContent((ListElement) dataCell.getElement(), frameElement, txBody, styleContext);
                            break;

                        default:
                            styleContext.getPresentationContext().reportWarning(StringHelper.format("Unknown table content element: {0}", dataCell.getName()), 1);
                            break;
                    }
                }

                // Runs after all content is written so the new paragraphs are included. For the
                // merge below, a cell at column 1, row 0 with colSpan 2 and rowSpan 3 is merged
                // with the cell at column 2, row 2.
                resetPortionFormats(cell);
                // A cell spanning others is merged with the covered cells of its region (a cell
                // of one row and column merges with itself, which changes nothing).
                table.mergeCells(cell, table.get_Item(j + (int) colSpan - 1, i + (int) rowSpan - 1), false);
            }
        }
    }

    /**
     * Wraps the single paragraph in an array so the shared paragraph writer can be reused; the
     * frame's style name is the root for style lookups.
     */
    private static void addTextContent(ParagraphElement textParagraph, FrameElement2 frameElement, TextFrame txBody, OdpStyleContext styleContext) {
        final CodedName rootElement = CodedName.create(frameElement.getStyleName(), 10);
        TextContentWriter.writeParagraphs(txBody, new ParagraphElement[]{textParagraph}, styleContext, rootElement);
    }

    /**
     * The list style is looked up by the list element's style name and is null when the context
     * has none. The header, when present, is written before the items so it comes first in the
     * cell's paragraphs.
     */
    private static void addFrameContent(ListElement listElement, FrameElement2 frameElement, TextFrame txBody, OdpStyleContext styleContext) {
        ListStyle listStyle = (styleContext.getListStyles().containsKey(listElement.getStyleName())) ? styleContext.getListStyles().get_Item(listElement.getStyleName()) : null;
        CodedName rootElement = CodedName.create(frameElement.getStyleName(), 10);
        if (listElement.getHeader() != null) {
            ListHeaderWriter.writeHeader(txBody, listElement, listStyle, styleContext, rootElement);
        }

        ListItemWriter.writeItems(txBody, new PropertiesProviderContext(frameElement), listElement, listStyle, 1, styleContext, rootElement);
    }

    // Styles are applied from the template body style up to the cell's own style, later ones overriding earlier ones.
    private static void applyCellStyles(StyleElement appendixStyle, StyleElement appendixCellStyle, StyleElement appendixRowStyle, StyleElement columnStyle, StyleElement currentRowStyle, StyleElement cellRowDefaultCellStyle, StyleElement currentCellStyle, Cell idealCell, OdpStyleContext styleContext) {
        // Only the template body style is applied with the template edge rule; all other layers
        // set side borders on every cell. A template row style is applied after a template column
        // style, so it overrides it where both set a value.
        if (idealCell == null) throw new ArgumentNullException("cell");
        applyCellStyle(appendixStyle, idealCell, true, styleContext);
        applyCellStyle(appendixCellStyle, idealCell, false, styleContext);
        applyCellStyle(appendixRowStyle, idealCell, false, styleContext);
        applyCellStyle(columnStyle, idealCell, false, styleContext);
        applyCellStyle(currentRowStyle, idealCell, false, styleContext);
        applyCellStyle(cellRowDefaultCellStyle, idealCell, false, styleContext);
        applyCellStyle(currentCellStyle, idealCell, false, styleContext);
    }

    // With tableTemplate set, side borders are only applied to cells on the matching edge of the table.
    private static void applyCellStyle(StyleElement style, Cell cell, boolean tableTemplate, OdpStyleContext styleContext) {
        // A null style, for example a missing template part or an unresolved name, leaves the cell
        // unchanged.
        if (style != null) {
            // The parent style is applied first, recursively, so the child's values override it;
            // parents are always applied without the template edge rule, even for a template body
            // style.
            if (OdpHelpers.hasText(style.getParentName()))
                applyCellStyle(ShapeStyleApplier.findStyle(style.getParentName(), styleContext), cell, false, styleContext);

            // Margins are only set when the property has text, so an absent value keeps the margin
            // from an earlier layer.
            GraphicProperties graphicProperties = OdpHelpers.findNamedObject(GraphicProperties.class, "graphic-properties", style.getProperties());
            if (graphicProperties != null) {
                FillFormatApplier.applyFill(cell.getCellFormat().getFillFormat(), graphicProperties, styleContext);
                if (OdpHelpers.hasText(graphicProperties.getMarginLeft()))
                    cell.setMarginLeft(OdpHelpers.parseLength(graphicProperties.getMarginLeft()));
                if (OdpHelpers.hasText(graphicProperties.getMarginTop()))
                    cell.setMarginTop(OdpHelpers.parseLength(graphicProperties.getMarginTop()));
                if (OdpHelpers.hasText(graphicProperties.getMarginRight()))
                    cell.setMarginRight(OdpHelpers.parseLength(graphicProperties.getMarginRight()));
                if (OdpHelpers.hasText(graphicProperties.getMarginBottom()))
                    cell.setMarginBottom(OdpHelpers.parseLength(graphicProperties.getMarginBottom()));
            }

            StyleParagraphProperties paragraphProperties = OdpHelpers.findNamedObject(StyleParagraphProperties.class, "paragraph-properties", style.getProperties());
            if (paragraphProperties != null) {
                ((CellFormatImpl) cell.getCellFormat()).beginUpdate();
                // The shared border is applied to all four sides first, so any side-specific
                // border below overrides it for that side.
                if (OdpHelpers.hasText(paragraphProperties.getBorder())) {
                    LineFormatOdpImporter.parseLineStyle(cell.getCellFormat().getBorderLeft(), paragraphProperties.getBorder(), false, styleContext);
                    LineFormatOdpImporter.parseLineStyle(cell.getCellFormat().getBorderTop(), paragraphProperties.getBorder(), false, styleContext);
                    LineFormatOdpImporter.parseLineStyle(cell.getCellFormat().getBorderRight(), paragraphProperties.getBorder(), false, styleContext);
                    LineFormatOdpImporter.parseLineStyle(cell.getCellFormat().getBorderBottom(), paragraphProperties.getBorder(), false, styleContext);
                }
                // With the template edge rule, a side border is set only on cells touching that
                // table edge. Example in a 3-row table: top applies when the first row index is 0,
                // bottom only when the cell's end row equals the row count 3.
                if (OdpHelpers.hasText(paragraphProperties.getBorderTop()) &&
                        ((tableTemplate && cell.getFirstRowIndex() == 0) || (!tableTemplate)))
                    LineFormatOdpImporter.parseLineStyle(cell.getCellFormat().getBorderTop(), paragraphProperties.getBorderTop(), false, styleContext);
                if (OdpHelpers.hasText(paragraphProperties.getBorderLeft()) &&
                        ((tableTemplate && cell.getFirstColumnIndex() == 0) || (!tableTemplate)))
                    LineFormatOdpImporter.parseLineStyle(cell.getCellFormat().getBorderLeft(), paragraphProperties.getBorderLeft(), false, styleContext);
                if (OdpHelpers.hasText(paragraphProperties.getBorderBottom()) &&
                        ((tableTemplate && cell.getEndRow() == cell.getTable().getRows().size()) || (!tableTemplate)))
                    LineFormatOdpImporter.parseLineStyle(cell.getCellFormat().getBorderBottom(), paragraphProperties.getBorderBottom(), false, styleContext);
                if (OdpHelpers.hasText(paragraphProperties.getBorderRight()) &&
                        ((tableTemplate && cell.getEndColumn() == cell.getTable().getColumns().size()) || (!tableTemplate)))
                    LineFormatOdpImporter.parseLineStyle(cell.getCellFormat().getBorderRight(), paragraphProperties.getBorderRight(), false, styleContext);
                ((CellFormatImpl) cell.getCellFormat()).endUpdate();
            }

            // Cell properties are applied after graphic properties, so paddings here override
            // margins from the same style.
            TableCellProperties tableCellProperties = OdpHelpers.findNamedObject(TableCellProperties.class, "table-cell-properties", style.getProperties());
            if (tableCellProperties != null) {
                FillFormatApplier.applyCellFill(cell.getCellFormat().getFillFormat(), tableCellProperties, styleContext);
                // The anchor is set whenever cell properties exist, even with no vertical
                // alignment given, so a later layer resets an earlier anchor to the default 0.
                cell.setTextAnchorType(toTextAnchorType(tableCellProperties.getVerticalAlign()));
                if (OdpHelpers.hasText(tableCellProperties.getPaddingLeft()))
                    cell.setMarginLeft(OdpHelpers.parseLength(tableCellProperties.getPaddingLeft()));
                if (OdpHelpers.hasText(tableCellProperties.getPaddingTop()))
                    cell.setMarginTop(OdpHelpers.parseLength(tableCellProperties.getPaddingTop()));
                if (OdpHelpers.hasText(tableCellProperties.getPaddingRight()))
                    cell.setMarginRight(OdpHelpers.parseLength(tableCellProperties.getPaddingRight()));
                if (OdpHelpers.hasText(tableCellProperties.getPaddingBottom()))
                    cell.setMarginBottom(OdpHelpers.parseLength(tableCellProperties.getPaddingBottom()));

                ((CellFormatImpl) cell.getCellFormat()).beginUpdate();
                // These borders are parsed with the flag set to true, while the paragraph-property
                // borders above use false.
                if (OdpHelpers.hasText(tableCellProperties.getBorder())) {
                    LineFormatOdpImporter.parseLineStyle(cell.getCellFormat().getBorderLeft(), tableCellProperties.getBorder(), true, styleContext);
                    LineFormatOdpImporter.parseLineStyle(cell.getCellFormat().getBorderTop(), tableCellProperties.getBorder(), true, styleContext);
                    LineFormatOdpImporter.parseLineStyle(cell.getCellFormat().getBorderRight(), tableCellProperties.getBorder(), true, styleContext);
                    LineFormatOdpImporter.parseLineStyle(cell.getCellFormat().getBorderBottom(), tableCellProperties.getBorder(), true, styleContext);
                }
                if (OdpHelpers.hasText(tableCellProperties.getBorderTop()) &&
                        ((tableTemplate && cell.getFirstRowIndex() == 0) || (!tableTemplate)))
                    LineFormatOdpImporter.parseLineStyle(cell.getCellFormat().getBorderTop(), tableCellProperties.getBorderTop(), true, styleContext);
                if (OdpHelpers.hasText(tableCellProperties.getBorderLeft()) &&
                        ((tableTemplate && cell.getFirstColumnIndex() == 0) || (!tableTemplate)))
                    LineFormatOdpImporter.parseLineStyle(cell.getCellFormat().getBorderLeft(), tableCellProperties.getBorderLeft(), true, styleContext);
                if (OdpHelpers.hasText(tableCellProperties.getBorderBottom()) &&
                        ((tableTemplate && cell.getEndRow() == cell.getTable().getRows().size()) || (!tableTemplate)))
                    LineFormatOdpImporter.parseLineStyle(cell.getCellFormat().getBorderBottom(), tableCellProperties.getBorderBottom(), true, styleContext);
                if (OdpHelpers.hasText(tableCellProperties.getBorderRight()) &&
                        ((tableTemplate && cell.getEndColumn() == cell.getTable().getColumns().size()) || (!tableTemplate)))
                    LineFormatOdpImporter.parseLineStyle(cell.getCellFormat().getBorderRight(), tableCellProperties.getBorderRight(), true, styleContext);
                ((CellFormatImpl) cell.getCellFormat()).endUpdate();
            }

            // The text frame style is applied by the style's name, after the parent and all
            // property groups.
            ShapeStyleApplier.applyTextFrameStyle((TextFrame) cell.getTextFrame(), style.getName(), styleContext);
        }
    }

    /**
     * Each row must resolve to a style with row properties, or getRowStyleProperties throws;
     * heights keep the ODF row order.
     */
    private static double[] getRowHeights(TableElement tableElement, OdpStyleContext styleContext) {
        double result[] = new double[tableElement.getRows().length];
        for (int i = 0; i < tableElement.getRows().length; i++)
            result[i] = OdpHelpers.parseLength(getRowStyleProperties((TableRowElement) tableElement.getRows()[i].getElement(), styleContext).getRowHeight());
        return result;
    }

    /**
     * Same as getRowHeights but for columns; entry i is the width of ODF column i.
     */
    private static double[] getColumnWidths(TableElement tableElement, OdpStyleContext styleContext) {
        double[] result = new double[tableElement.getColumns().length];
        for (int i = 0; i < tableElement.getColumns().length; i++)
            result[i] = OdpHelpers.parseLength(getColumnStyleProperties((TableColumn2) tableElement.getColumns()[i].getElement(), styleContext).getColumnWidth());
        return result;
    }

    /**
     * Throws InvalidOperationException when the column has no resolvable style or the style lacks
     * column properties, rather than returning a default width.
     */
    private static TableColumnProperties getColumnStyleProperties(TableColumn2 tableColumn2, OdpStyleContext styleContext) {
        StyleElement style = ShapeStyleApplier.findStyle(tableColumn2.getStyleName(), styleContext);
        if (style == null)
            throw new InvalidOperationException("Table column must have associated style");

        TableColumnProperties properties = OdpHelpers.findNamedObject(TableColumnProperties.class, "table-column-properties", style.getProperties());
        if (properties == null)
            throw new InvalidOperationException("Table column must have associated style properties");

        return properties;
    }

    /**
     * Row counterpart of getColumnStyleProperties, with the same two failure cases.
     */
    private static TableRowStyleProperties getRowStyleProperties(TableRowElement tableRow, OdpStyleContext styleContext) {
        StyleElement style = ShapeStyleApplier.findStyle(tableRow.getStyleName(), styleContext);
        if (style == null) throw new InvalidOperationException("Table row must have associated style");

        TableRowStyleProperties properties = OdpHelpers.findNamedObject(TableRowStyleProperties.class, "table-row-properties", style.getProperties());
        if (properties == null)
            throw new InvalidOperationException("Table row must have associated style properties");

        return properties;
    }

    /**
     * Maps alignment codes 1 and 4 to 0, 2 to 1 and 3 to 2; any other code, including an absent
     * alignment, also gives 0.
     */
    private static byte toTextAnchorType(int verticalAlign) {
        switch (verticalAlign) {
            case 1:
                return 0;

            case 2:
                return 1;

            case 3:
                return 2;

            case 4:
                return 0;

            default:
                return 0;
        }
    }

    /**
     * Completes each paragraph's default portion format with values from the cell text style's
     * default portion format, filling only what is missing.
     */
    private static void resetPortionFormats(Cell cell) {
        // When the text style still holds the shared default instance there is nothing to copy
        // from, so the paragraphs are left as written.
        if (cell.getTextFrame().getTextFrameFormat().getTextStyle().getDefaultParagraphFormat().getDefaultPortionFormat() == HyperlinkPortionFormat.defaultInstance)
            return;

        Iterator iterator = cell.getTextFrame().getParagraphs().iterator();
        try {
            while (iterator.hasNext()) {
                Paragraph p = (Paragraph) iterator.next();
                (((HyperlinkPortionFormat) p.getParagraphFormat().getDefaultPortionFormat())).fillMissingFrom(cell.getTextFrame().getTextFrameFormat().getTextStyle().getDefaultParagraphFormat().getDefaultPortionFormat());
            }
        } finally {
            // The iterator is disposed in finally, so it is released even if filling a paragraph
            // throws.
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }
}
