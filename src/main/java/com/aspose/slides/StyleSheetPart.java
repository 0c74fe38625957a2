/*
 * Moves a spreadsheet stylesheet between the package part and a ChartDataWorkbook. readStyleSheet
 * replaces the workbook's number formats and cell formats with new collections and stores the
 * other sections on the workbook's own StylesheetElement. writeStyleSheet builds a fresh element
 * from those same workbook fields and writes it as "styleSheet". Each direction is wrapped in
 * beginRead/endRead or beginWrite/endWrite.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.CellStyleXfs;
import com.aspose.slides.internal.odf.CellXfs;
import com.aspose.slides.internal.odf.StylesheetElement;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.ms.System.Xml.XmlReader;

class StyleSheetPart extends SpreadsheetPart
{
	final void readStyleSheet(ChartDataWorkbook workbook)
	{
		beginRead();
		while (getReader().read())
		{
			// node type 1: element
			if ((getReader().getNodeType() == XmlReader.ELEMENT) && "styleSheet".equals(getReader().getLocalName()))
			{
				StylesheetElement e = new StylesheetElement(getReader());
				workbook.numberFormats = new SharedStringTable(workbook);
				SharedStrings.readFrom(workbook.numberFormats, e.getNumFmts());
				workbook.cellFormats = new CellFormatCollection(workbook);
				RowListCopier.copyItemsFrom(workbook.cellFormats, e.getCellXfs());
				final StylesheetElement s = workbook.getStyleSheet();
				s.setBorders(e.getBorders());
				s.setCellStyleXfs(e.getCellStyleXfs());
				s.setCellStyles(e.getCellStyles());
				s.setColors(e.getColors());
				s.setDxfs(e.getDxfs());
				s.setFills(e.getFills());
				s.setFonts(e.getFonts());
				s.setTableStyles(e.getTableStyles());
				s.setExtLst(e.getExtLst());
				// When the part has no cellXfs, one default CellFormat2 is added, and a
				// cellStyleXfs section holding one created entry with count 1 is set if none was
				// read.
				if (workbook.cellFormats.getCount() == 0)
				{
					workbook.cellFormats.add(new CellFormat2()); 
					if (s.getCellStyleXfs() == null)
					{
						CellStyleXfs styleElement = new CellStyleXfs();
						styleElement.getAddXfHandler().create();
						styleElement.setCount(1);
						s.setCellStyleXfs(styleElement);
					}
				}
			}
		}
		endRead();
	}

	/**
	 * Needs workbook.numberFormats and workbook.cellFormats to be set, as readStyleSheet does;
	 * otherwise getCount() is called on null.
	 */
	void writeStyleSheet(ChartDataWorkbook workbook)
	{
		beginWrite();
		final StylesheetElement e = new StylesheetElement();
		if (workbook.numberFormats.getCount() > 0)
			SharedStrings.writeTo(workbook.numberFormats, e.getAddNumFmtsDelegate().create());
		if (workbook.cellFormats.getCount() > 0)
		{
			// This runs before the section copies below, so when the workbook had no cellStyleXfs,
			// this new empty one is what gets written.
			if (workbook.getStyleSheet().getCellStyleXfs() == null)
				workbook.getStyleSheet().setCellStyleXfs(new CellStyleXfs());
			final CellXfs p = e.getAddCellXfsDelegate().create();
			RowListCopier.copyItemsTo(workbook.cellFormats, p);
		}
		final StylesheetElement s = workbook.getStyleSheet();
		e.getSetBordersDelegate().invoke(s.getBorders());
		e.getSetCellStyleXfsDelegate().apply(s.getCellStyleXfs());
		e.getSetCellStylesDelegate().apply(s.getCellStyles());
		e.getSetColorsDelegate().invoke(s.getColors());
		e.getSetDxfsDelegate().apply(s.getDxfs());
		e.getSetFillsDelegate().visit(s.getFills());
		e.getSetFontsDelegate().invoke(s.getFonts());
		e.getSetTableStylesDelegate().apply(s.getTableStyles());
		e.getSetExtLstDelegate().apply(s.getExtLst());
		e.writeElement(null, getWriter(), "styleSheet");
		endWrite();
	}

	public StyleSheetPart(PackageItem packageItem, ChartPartContext context)
	{
		super(packageItem, context);
	}
}
