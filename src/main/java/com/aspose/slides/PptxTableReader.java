/*
 * Converts between the slide table model and the PresentationML table element of a graphic frame,
 * in both directions. readTable builds a Table sized from the grid widths and row heights. It then
 * copies the fill, effects, option flags and style (an inline body or a style id), the per-column
 * and per-row extension lists and finally every cell. writeTable does the reverse: it writes the
 * properties and style reference, a grid whose widths are raised to fit the cell margins and the
 * rows of cells, and writes the frame's shape properties last. Both map style ids to presets and
 * back through the owning presentation's table style list.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.GraphicFrameParser;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.TableCellData2;
import com.aspose.slides.internal.odf.TableColElementData;
import com.aspose.slides.internal.odf.TableElementData;
import com.aspose.slides.internal.odf.TableGridElementData;
import com.aspose.slides.internal.odf.TableProperties;
import com.aspose.slides.internal.odf.TableRow;
import com.aspose.slides.internal.odf.TableStyle3;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

class PptxTableReader {
	/**
	 * A name's position in this table picks the style branch in readTable: 0 for an inline
	 * tableStyle element, 1 for a tableStyleId reference.
	 */
	private static final AttributeNameTable tableStyleMapping =
		new AttributeNameTable("tableStyle", "tableStyleId");
	
    public static ITable readTable(ShapeCollection shapeCollection, GraphicFrameParser graphicFrame, ShapeRegistry registry)
    {
    	// A missing frame yields null rather than an exception.
    	if (graphicFrame == null)
        	return null;
 
        TableElementData tblEl = graphicFrame.getGraphic().getGraphicData().getTable();
        
        int columnCount = tblEl.getTblGrid().getColumnArray().length;
        int rowCount = tblEl.getTrs().length;

        double[] columns = new double[columnCount];
        double[] rows = new double[rowCount];

        for (int i = 0; i < columns.length; i++)
            columns[i] = tblEl.getTblGrid().getColumnArray()[i].getWidth();
        for (int i = 0; i < rows.length; i++)
            rows[i] = tblEl.getTrs()[i].getHeight();

        // The table is created with its final grid at once; the anonymous effect-format getter
        // below reads it through this final one-element array.
        final Table[] tables = new Table[] {shapeCollection.createSizedTable(columns, rows)};
        final TableData tblData = tables[0].getTableData();
        
        GraphicalObjectTransformer.applyShapeProperties(tables[0], graphicFrame, registry);

        TableProperties pr = tblEl.getTblPr();

        // Without table properties, none of the fill, effects, flags or style are read; only the
        // null-style check below may still set the preset.
        if (pr != null)
        {
            FillFormatSerializer.readFillFormat(tables[0].getTableFormat().getFillFormat(), pr.getFillProperties(), registry.getOwner());

            EffectFormatPPTXSerialization.readEffects(new EffectFormatPPTXSerialization.GetEffectFormat() {
                @Override
                public IEffectFormat invoke() {
                    return tables[0].getEffectFormat();
                }

            }, pr.getEffectProperties(), registry.getOwner());

            tables[0].setRightToLeft(pr.isRtl());
            tables[0].setFirstRow(pr.isFirstRow());
            tables[0].setFirstCol(pr.isFirstCol());
            tables[0].setLastRow(pr.isLastRow());
            tables[0].setLastCol(pr.isLastCol());
            tables[0].setHorizontalBanding(pr.isBandRow());
            tables[0].setVerticalBanding(pr.isBandCol());

            if (pr.getTableStyle() != null)
            {
                switch (tableStyleMapping.indexOf(pr.getTableStyle().getName()))
                {
                    case 0:
                        TableStyle3 tblBody = (TableStyle3) pr.getTableStyle().getElement();
                        // An inline style is marked by preset -1, and its body is copied into the
                        // table's own style object.
                        tables[0].setStylePreset(-1);
                        TableStyleIO.writeCellStyle(tables[0].getTableStyle(), tblBody, registry.getOwner());
                        break;
                    case 1:
                        final Guid styleId = TypeCasts.checkNotNull(pr.getTableStyle().getValue(), Guid.class).copy();
                        // The id is first looked up among the presets. A result of -1 means it is
                        // not a preset, so the style is then searched for by id in the
                        // presentation's table styles.
                        int presId = ((Presentation)tables[0].getPresentation()).getPresentationData()
                            .getTableStyles().indexOfPreset(styleId.copy());

                        tables[0].setStylePreset(presId);

                        if (presId == -1)
                            tables[0].setTableStyle(((Presentation)tables[0].getPresentation()).getPresentationData()
                                .getTableStyles().findStyle(styleId.copy()));
                        break;
                    default:
                        // Any other element name is rejected with an exception that names it.
                        throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Unknown element \"", pr.getTableStyle().getName(), "\""));
                }
            }
            else tables[0].setStylePreset(0);

            tblData.setExtLst(pr.getExtLst());
        }

        // Whichever path ran, a table left with no style object falls back to preset 0.
        if (tables[0].getTableStyle() == null)
            tables[0].setStylePreset(0);

        TableColElementData[] tblCols = tblEl.getTblGrid().getColumnArray();

        for (int i = 0; i < tblCols.length; i++)
            tables[0].columns.getColumn(i).getExtensionData().setExtLst(tblCols[i].getExtLst());

        TableRow[] tblRows = tblEl.getTrs();

        for (int i = 0; i < tblRows.length; i++)
            tables[0].rows.getRow(i).getExtensionData().setExtLst(tblRows[i].getExtLst());

        int rowCnt = tables[0].getRows().size();
        int colCnt = tables[0].getColumns().size();

        // Cells are copied from the last row and column back to the first. tblCells is indexed by
        // grid column, so every row element must hold at least as many cells as the grid has
        // columns. Spans are set on the fields directly, hMerge is cleared and the modified flag
        // is reset, so each loaded cell ends up unmodified.
        for (int r = rowCnt - 1; r >= 0; r--)
        {
            Row row = tables[0].rows.getRow(r);
            TableCellData2[] tblCells = tblRows[r].getCells();

            for (int c = colCnt - 1; c >= 0; c--)
            {
                Cell cell = row.getCell(c);
                CellWriter.writeCell(cell, tblCells[c], r, rowCnt, c, colCnt, registry.getOwner());
                cell.colSpan = tblCells[c].getGridSpan();
                cell.rowSpan = tblCells[c].getRowSpan();
                cell.hMerge = null;
                if (cell.isModified()) cell.setModified(false);
            }
        }

        tables[0].resetCellStates();
        return tables[0];
    }


    public static void writeTable(Table table, GraphicFrameParser graphicFrame, PptxMediaExporter exporter)
    {
        TableData tableData = table.getTableData();
        // A new table element is created in the frame's graphic data, and its properties element
        // receives the extension list, fill and effects before the style.
        TableElementData tableEl = graphicFrame.getGraphic().getGraphicData().rows.create();
        TableProperties tblPr = tableEl.getAddTblPrDelegate().create();
        tblPr.getExtLstSetter().set(tableData.getExtLst());

        FillFormatSerializer.writeFillFormat(table.getTableFormat().getFillFormat(), tblPr.getFillFactory(), exporter);
        EffectFormatPPTXSerialization.writeEffectFormat(table.getEffectFormat(), tblPr.getEffectFactory(), exporter);

        // Preset -1 marks a custom style: if the presentation knows its id, only a tableStyleId
        // reference is written, otherwise the full style body is embedded. Any other non-zero
        // preset is written as that preset's id, and preset 0 writes no style.
        if (table.getStylePreset() == -1)
        {
            TableStyle3 tbl = null;

            if (((Presentation)table.getPresentation()).getPresentationData()
                .getTableStyles().findStyle(table.getTableStyle().getProperties().getAttributes().copy()) != null)
            {
                Guid styleId = table.getTableStyle().getProperties().getAttributes().copy();
                tblPr.setTableStyle(new NamedValue("tableStyleId", styleId.copy()));
            }
            else
            {
                tbl = (TableStyle3) tblPr.getTableStyleFactory().create("tableStyle").getElement();
                TableStyleIO.readCellStyleBody(table.getTableStyle(), tbl, exporter);
            }
        }
        else if (table.getStylePreset() != 0)
        {
            Guid styleId = ((Presentation)table.getPresentation()).getPresentationData()
                .getTableStyles().getPresetId(table.getStylePreset()).copy();
            tblPr.setTableStyle(new NamedValue("tableStyleId", styleId.copy()));
        }

        tblPr.setRtl(table.getRightToLeft());
        tblPr.setFirstRow(table.getFirstRow());
        tblPr.setFirstCol(table.getFirstCol());
        tblPr.setLastRow(table.getLastRow());
        tblPr.setLastCol(table.getLastCol());
        tblPr.setBandRow(table.getHorizontalBanding());
        tblPr.setBandCol(table.getVerticalBanding());

        int tableColumnCount = table.getColumns().size();
        int tableRowCount = table.getRows().size();

        TableGridElementData grid = tableEl.getTblGrid();

        for (int c = 0; c < tableColumnCount; c++)
        {
            TableColElementData tblCol = grid.getColFactory().create();
            Column tblColumn = table.columns.getColumn(c);
            // the written width is at least what the cells' margins need
            double w = 0.0;

            for (int r = 0; r < tableRowCount; r++)
            {
                Cell tableCell = table.getCellAt(c, r);

                // An unspanned cell needs both margins plus 2; for example, margins 5 and 5 need
                // 12, so a 10-wide column is written 12 wide. A spanning origin needs only its
                // left margin plus 2 in its own column.
                if (!tableCell.isMerged() && tableCell.getColSpan() == 1)
                {
                    double tmp = tableCell.getMarginLeft() + tableCell.getMarginRight() + 2;
                    if (w < tmp) w = tmp;
                }
                else if (!tableCell.isMerged())
                {
                    double tmp = tableCell.getMarginLeft() + 2;
                    if (w < tmp) w = tmp;
                }
                else
                {
                    // A covered cell counts only in the last column of its origin's span. Take an
                    // origin in column 1 spanning 3: at c = 3 the index 3 - 3 + 1 = 1 matches, so
                    // the origin's right margin plus 2 is used, while at c = 2 the index 0 does
                    // not. The first test keeps that index from going negative.
                    Cell mergeOrigin = tableCell.getMergeOrigin();
                    if (mergeOrigin.getColSpan() > c + 1 ||
                        mergeOrigin.getColumn() !=
                            table.getColumns().get_Item(c - mergeOrigin.getColSpan() + 1))
                        continue;

                    double tmp = mergeOrigin.getMarginRight() + 2;
                    if (w < tmp) w = tmp;
                }
            }

            // The model width is kept whenever it already exceeds the margin minimum.
            tblCol.setWidth(SystemMath.max(tblColumn.getWidth(), w));
            tblCol.getExtLstSetter().set(tblColumn.getExtensionData().getExtLst());
        }

        for (int r = 0; r < tableRowCount; r++)
        {
            TableRow tblRow = tableEl.getAddTrDelegate().create();
            Row tableRow = table.rows.getRow(r);
            // The minimal height is written unless some cell's top and bottom margins plus 2
            // exceed it. For example, 5 + 5 + 2 = 12 against a height of 10 writes 0, and once the
            // height is 0 no later cell in the row restores it.
            tblRow.setHeight(tableRow.getMinimalHeight());

            for (int c = 0; c < tableColumnCount; c++)
            {
                ICell tableCell = tableRow.getCell(c);

                if (tableRow.getMinimalHeight() < tableCell.getMarginTop() + tableCell.getMarginBottom() + 2)
                    tblRow.setHeight(0.0);

                CellWriter.readCell(tableCell, tblRow.getCellFactory(), exporter);
            }

            tblRow.getExtLstSetter().set(tableRow.getExtensionData().getExtLst());
        }
        
        // The frame's shape properties are written after the table content.
        GraphicalObjectTransformer.writeShapeProperties(table, graphicFrame, exporter);
    }
}
