/*
 * Writes a slide table into an ODF table element. It sets the table name, then adds one
 * table-column per column with a width style, then one table-row per row. Each cell of a row gets
 * a style built from the cell's margins, anchoring, drawn fill and borders. Every style comes from
 * the shared OdpStyleRegistry, and the writer only fills in the property elements of the styles it
 * gets back. Columns are added before rows, so the column elements come before the rows in the
 * table element.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.internal.odf.StyleParagraphProperties;
import com.aspose.slides.internal.odf.TableCellData;
import com.aspose.slides.internal.odf.TableCellProperties;
import com.aspose.slides.internal.odf.TableColumn2;
import com.aspose.slides.internal.odf.TableColumnProperties;
import com.aspose.slides.internal.odf.TableElement;
import com.aspose.slides.internal.odf.TableRowElement;
import com.aspose.slides.internal.odf.TableRowStyleProperties;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class OdpTableWriter {
	/**
	 * Throws ArgumentNullException before anything is written if table or tableElement is null;
	 * styleRegistry is used as given.
	 */
	public static void exportTable(Table table, TableElement tableElement, OdpStyleRegistry styleRegistry) {
		if (table == null)
			throw new ArgumentNullException("table");
		if (tableElement == null)
			throw new ArgumentNullException("tableElement");

		tableElement.setTableName(table.getName());
		exportColumns(table, tableElement, styleRegistry);
		exportRows(table, tableElement, styleRegistry);
	}

	private static void exportColumns(Table table, TableElement tableElement, OdpStyleRegistry styleRegistry) {
		// Each column gets its own style holding one column-properties element with the width in
		// centimetres. The finally block disposes the iterator when it implements IDisposable,
		// even if a cast or style call throws.
		Iterator iterator = table.getColumns().iterator();
		try {
			while (iterator.hasNext()) {
				Column column = (Column) iterator.next();
				TableColumn2 tableColumnElement =
					(TableColumn2) tableElement.getColumnsAdder().create("table-column").getElement();
				StyleElement style = styleRegistry.createStyle("co", 6);
				tableColumnElement.setStyleName(style.getName());
				TableColumnProperties tableColumnProperties =
					(TableColumnProperties) style.getPropertyAdder().create("table-column-properties").getElement();
				tableColumnProperties.setColumnWidth(OdpHelpers.formatCentimeters(column.getWidth()));
			}
		} finally {
			if (TypeCasts.isInstance(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
	}

	private static void exportRows(Table table, TableElement tableElement, OdpStyleRegistry styleRegistry) {
		// Rows are walked by index and cells fetched as get_Item(column, row), so each row emits
		// one cell entry per table column, whether covered or not.
		for (int r = 0; r < table.getRows().size(); r++) {
			Row row = (Row) table.getRows().get_Item(r);
			TableRowElement tableRowElement =
				(TableRowElement) tableElement.getRowsAdder().create("table-row").getElement();
			// Each row gets a fresh style that carries only the row height; the row element's
			// style name is also passed to the cell text writer below.
			StyleElement style = styleRegistry.createStyle("ro", 7);
			tableRowElement.setStyleName(style.getName());
			TableRowStyleProperties tableRowStyleProperties =
				(TableRowStyleProperties) style.getPropertyAdder().create("table-row-properties").getElement();
			tableRowStyleProperties.setRowHeight(OdpHelpers.formatCentimeters(row.getHeight()));

			for (int c = 0; c < table.getColumns().size(); c++) {
				Cell cell = (Cell) table.get_Item(c, r);
				// A cell a merged one covers keeps its place as a covered cell; the merged one spans it.
				if (cell.isMerged()) {
					tableRowElement.getCellFactory().create("covered-table-cell");
					continue;
				}
				TableCellData cellData = (TableCellData) tableRowElement.getCellFactory().create("table-cell").getElement();
				// Spans are copied straight from the model cell, so the merge origin carries the
				// full extent that the covered placeholders fill in.
				cellData.setNumberColumnsSpanned(cell.getColSpan());
				cellData.setNumberRowsSpanned(cell.getRowSpan());
				TextFrameWriter.applyNamedStyle((TextFrame) cell.getTextFrame(), cellData.getContentElementsHandler(),
					tableRowElement.getStyleName(), styleRegistry);
				// A table style counts as present whenever the style preset is non-zero; the flag
				// is passed on to exportCell.
				final boolean hasTableStyle = table.getStylePreset() != 0;
				exportCell(cell, cellData, hasTableStyle, styleRegistry);
			}
		}
	}

	private static void exportCell(Cell cell, TableCellData cellData, boolean hasTableStyle,
			OdpStyleRegistry styleRegistry) {
		// Each cell gets one new style. The table-cell, graphic and paragraph properties below are
		// fetched with findOrCreateNamedObject, so each kind appears once in that style.
		StyleElement cellStyle = styleRegistry.createStyle("ce", 8);
		cellData.setStyleName(cellStyle.getName());
		// ODF tables have no background: a cell is written in the colour it is drawn in
		IFillFormatEffectiveData fillFormat = TableImporter.getDrawnFill(cell).getEffective();

		TableCellProperties cellProperties = OdpHelpers.findOrCreateNamedObject(
			TableCellProperties.class, "table-cell-properties",
			cellStyle.getProperties(), cellStyle.getPropertyAdder());

		// The anchor goes into the cell properties here through convertAnchorType, and into the
		// graphic properties further down through TextFrameWriter.mapAnchoringType.
		cellProperties.setVerticalAlign(convertAnchorType(cell.getTextAnchorType()));

		// A NaN margin means no value for that side, so its padding is left out; the same four
		// margins are repeated into the graphic properties after the fill.
		if (!DoubleHelper.isNaN(cell.getMarginTop()))
			cellProperties.setPaddingTop(OdpHelpers.formatCentimeters(cell.getMarginTop()));
		if (!DoubleHelper.isNaN(cell.getMarginRight()))
			cellProperties.setPaddingRight(OdpHelpers.formatCentimeters(cell.getMarginRight()));
		if (!DoubleHelper.isNaN(cell.getMarginBottom()))
			cellProperties.setPaddingBottom(OdpHelpers.formatCentimeters(cell.getMarginBottom()));
		if (!DoubleHelper.isNaN(cell.getMarginLeft()))
			cellProperties.setPaddingLeft(OdpHelpers.formatCentimeters(cell.getMarginLeft()));

		GraphicProperties graphicProperties = OdpHelpers.findOrCreateNamedObject(
			GraphicProperties.class, "graphic-properties",
			cellStyle.getProperties(), cellStyle.getPropertyAdder());

		// The fill goes only here: fo:background-color has no opacity, and the reader would take it
		// over this fill.
		PictureFillFormatSerializationContext fillContext = new PictureFillFormatSerializationContext(graphicProperties);
		FillFormatWriter.writeFill(fillFormat, fillContext, styleRegistry.getContext());

		if (!DoubleHelper.isNaN(cell.getMarginTop()))
			graphicProperties.setPaddingTop(OdpHelpers.formatCentimeters(cell.getMarginTop()));
		if (!DoubleHelper.isNaN(cell.getMarginRight()))
			graphicProperties.setPaddingRight(OdpHelpers.formatCentimeters(cell.getMarginRight()));
		if (!DoubleHelper.isNaN(cell.getMarginBottom()))
			graphicProperties.setPaddingBottom(OdpHelpers.formatCentimeters(cell.getMarginBottom()));
		if (!DoubleHelper.isNaN(cell.getMarginLeft()))
			graphicProperties.setPaddingLeft(OdpHelpers.formatCentimeters(cell.getMarginLeft()));

		graphicProperties.setTextAreaVerticalAlign(TextFrameWriter.mapAnchoringType(cell.getTextAnchorType()));

		StyleParagraphProperties paragraphProperties = OdpHelpers.findOrCreateNamedObject(
			StyleParagraphProperties.class, "paragraph-properties",
			cellStyle.getProperties(), cellStyle.getPropertyAdder());
		exportCellBorders(cell, hasTableStyle, cellProperties, paragraphProperties);
	}

	private static void exportCellBorders(Cell cell, boolean hasTableStyle,
		TableCellProperties cellProperties, StyleParagraphProperties paragraphProperties) {

		// Each of the four sides comes from the effective cell format. The full-width border
		// string goes to the table-cell properties and the half-width one to the paragraph
		// properties. The one-element arrays act as out parameters and are overwritten by every
		// getBorderStyles call, so nothing carries over from one side to the next. An empty result
		// leaves that side unset.
		ICellFormatEffectiveData cellFormat = cell.getCellFormat().getEffective();
		String[] style = { StringHelper.EMPTY };
		String[] color = { StringHelper.EMPTY };

		getBorderStyles(cellFormat.getBorderTop(), style, color);
		if (!StringHelper.isNullOrEmpty(style[0]))
			cellProperties.setBorderTop(style[0]);
		if (!StringHelper.isNullOrEmpty(color[0]))
			paragraphProperties.setBorderTop(color[0]);

		getBorderStyles(cellFormat.getBorderLeft(), style, color);
		if (!StringHelper.isNullOrEmpty(style[0]))
			cellProperties.setBorderLeft(style[0]);
		if (!StringHelper.isNullOrEmpty(color[0]))
			paragraphProperties.setBorderLeft(color[0]);

		getBorderStyles(cellFormat.getBorderBottom(), style, color);
		if (!StringHelper.isNullOrEmpty(style[0]))
			cellProperties.setBorderBottom(style[0]);
		if (!StringHelper.isNullOrEmpty(color[0]))
			paragraphProperties.setBorderBottom(color[0]);

		getBorderStyles(cellFormat.getBorderRight(), style, color);
		if (!StringHelper.isNullOrEmpty(style[0]))
			cellProperties.setBorderRight(style[0]);
		if (!StringHelper.isNullOrEmpty(color[0]))
			paragraphProperties.setBorderRight(color[0]);
	}

	private static void getBorderStyles(ILineFormatEffectiveData lineFormat, String[] style, String[] color) {
		// Only fill types 0 and 1 produce values. Type 0 writes "none" to both strings, and type 1
		// builds "width solid colour" strings from the solid colour. Every other type yields empty
		// strings, so the caller writes nothing for that side.
		switch (lineFormat.getFillFormat().getFillType()) {
		case 0:
			style[0] = "none";
			color[0] = "none";
			break;
		case 1:
			// the paragraph border gets half the width of the cell border
			double width = DoubleHelper.isNaN(lineFormat.getWidth()) ? 1 : lineFormat.getWidth();
			style[0] = StringHelper.format("{0} {1} {2}",
				OdpHelpers.formatPoints(width), "solid",
				OdpHelpers.formatColor(((LineFillFormatEffectiveData)lineFormat.getFillFormat()).getSolidColor().toColorValue()));
			color[0] = StringHelper.format("{0} {1} {2}",
				OdpHelpers.formatPoints(width * 0.5), "solid",
				OdpHelpers.formatColor(((LineFillFormatEffectiveData)lineFormat.getFillFormat()).getSolidColor().toColorValue()));
			break;
		default:
			style[0] = StringHelper.EMPTY;
			color[0] = StringHelper.EMPTY;
			break;
		}
	}

	/**
	 * Maps anchor codes 0, 1 and 2 to 1, 2 and 3, and every other code, negative ones included, to
	 * 4.
	 */
	private static int convertAnchorType(byte textAnchorType) {
		switch (textAnchorType) {
		case 0:
			return 1;
		case 1:
			return 2;
		case 2:
			return 3;
		default:
			return 4;
		}
	}
}
