/*
 * Reads and writes a spreadsheet table part for a ChartDataWorksheet. readTable turns each "table"
 * element into a TableRange whose FormatState holds the table's attributes. writeTable turns a
 * TableRange back into a "table" element, rebuilding the column list from worksheet cells. Both
 * methods must pair each table attribute with the same FormatState field, since those fields carry
 * unrelated names.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.TableColumn;
import com.aspose.slides.internal.odf.TableColumns;
import com.aspose.slides.internal.odf.TableDefinition;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

class TablePart extends SpreadsheetPart
{
	final void readTable(ChartDataWorksheet worksheet)
	{
		beginRead();
		while (getReader().read())
		{
			// node type 1: element
			if ((getReader().getNodeType() == XmlReader.ELEMENT) && "table".equals(getReader().getLocalName()))
			{
				TableDefinition d = new TableDefinition(getReader());
				TableRange r = new TableRange(worksheet, d.getRef());
				FormatState s = r.getTableData();
				// Each FormatState field stands for one table attribute, such as label for comment
				// and subtitle for displayName; writeTable reads them back through the matching
				// getters.
				s.setFill(d.getAutoFilter());
				s.setLabel(d.getComment());
				s.setDepth(d.getConnectionId());
				s.setDescription(d.getDataCellStyle());
				s.setHeight(d.getDataDxfId());
				s.setSubtitle(d.getDisplayName());
				s.setTop(d.getHeaderRowBorderDxfId());
				s.setName(d.getHeaderRowCellStyle());
				s.setExtent(d.getHeaderRowCount());
				s.setWidth(d.getHeaderRowDxfId());
				s.setTimestamp(d.getId());
				s.setVisible(d.getInsertRow());
				s.setEnabled(d.getInsertRowShift());
				s.setTitle(d.getName());
				s.setLocked(d.getPublished());
				s.setLine(d.getSortState());
				s.setRight(d.getTableBorderDxfId());
				s.setOutline(d.getTableColumns());
				s.setEffect(d.getTableStyleInfo());
				s.setIndex(d.getTableType());
				s.setBottom(d.getTotalsRowBorderDxfId());
				s.setFormat(d.getTotalsRowCellStyle());
				s.setOffset(d.getTotalsRowCount());
				s.setLeft(d.getTotalsRowDxfId());
				s.setSelected(d.getTotalsRowShown());
				s.setPalette(d.getExtLst());
				// Every table element found is added, so a part with several tables adds several
				// ranges.
				worksheet.getTableRanges().add(r);
			}
		}
		endRead();
	}

	final void writeTable(final TableRange r)
	{
		beginWrite();
		TableDefinition d = new TableDefinition();
		final FormatState s = r.getTableData();

		TableColumns col = d.getTableColumns();
		long i = 1;
		int col2i = 0;
		String name;
		// Column names come from the cells of the start column, one per row from startRow to
		// endRow, with CRLF, CR or LF written as "_x000a_" and tabs as spaces.
		for (int row = r.getStartRow(); row <= r.getEndRow(); row++)
		{
			ChartDataCell cd = r.getWorksheet().getCells().getCell(r.getStartCol(), row);
			name = Regex.replace(cd.getStringValue(), "(\r\n)|[\n\r]", "_x000a_");
			name = StringHelper.replace(name, "\t", " ");
			// empty header cells get a name: a blank for the first, ColumnNN for the later ones
			if (StringHelper.equalsOrdinal(name, StringHelper.EMPTY))
			{
				name = " ";
				// col2i counts empty names, so the second empty cell becomes "Column02" and the
				// third "Column03"; the new name is written back into the cell.
				col2i++;
				if (col2i > 1)
					name = StringHelper.format("Column{0:00}", col2i);
				cd.setStringValue(name);
			}
			TableColumn tc = col.getColumnFactory().create();
			tc.setName(name);
			tc.setId(i++);
		}
		// i ends one past the last id, so three rows give ids 1 to 3 and count 3; the mask keeps
		// the count in the unsigned 32-bit range.
		col.setCount((i - 1L) & 0xffffffffL);

		d.setRef(r.getRangeString());
		d.getSetAutoFilterDelegate().apply(s.getFill());
		d.setComment(s.getLabel());
		d.setConnectionId(s.getDepth());
		d.setDataCellStyle(s.getDescription());
		d.setDataDxfId(s.getHeight());
		d.setDisplayName(s.getSubtitle());
		d.setHeaderRowBorderDxfId(s.getTop());
		d.setHeaderRowCellStyle(s.getName());
		d.setHeaderRowCount(s.getExtent());
		d.setHeaderRowDxfId(s.getWidth());
		d.setId(s.getTimestamp());
		d.setInsertRow(s.isVisible());
		d.setInsertRowShift(s.isEnabled());
		d.setName(s.getTitle());
		d.setPublished(s.isLocked());
		d.getSetSortStateDelegate().apply(s.getLine());
		d.setTableBorderDxfId(s.getRight());
		d.getSetTableStyleInfoDelegate().apply(s.getEffect());
		d.setTableType(s.getIndex());
		d.setTotalsRowBorderDxfId(s.getBottom());
		d.setTotalsRowCellStyle(s.getFormat());
		d.setTotalsRowCount(s.getOffset());
		d.setTotalsRowDxfId(s.getLeft());
		d.setTotalsRowShown(s.isSelected());
		d.getSetExtLstDelegate().apply(s.getPalette());
		d.writeElement(null, getWriter(), "table");
		endWrite();
	}

	public TablePart(PackageItem packageItem, ChartPartContext context)
	{
		super(packageItem, context);
	}
}
