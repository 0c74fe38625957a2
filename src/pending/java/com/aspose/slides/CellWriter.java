package com.aspose.slides;

import com.aspose.slides.internal.odf.TableCellData2;
import com.aspose.slides.internal.odf.TableCellProperties2;

/**
 * Moves table cell data between the model cell and the PPTX cell data: writeCell imports, readCell
 * exports.
 */
class CellWriter
{
	public static void writeCell(ICell dst, TableCellData2 src, int rowIndex, int columnIndex, int colSpan, int rowSpan, PresentationLoadState loadState)
	{
		if (src == null)
		{
			return;
		}

		// dst must be a Cell; the cast fails for any other ICell.
		Cell cell = (Cell) dst;

		CellTextProperties cellTextProperties = ((Cell)dst).getTextProperties();

		TextFrameSerializer.importTextFrame(dst.getTextFrame(), src.getTxBody(), loadState);
		// Set after the import, so it replaces any wrap setting from the text body.
		dst.getTextFrame().getTextFrameFormat().setWrapText((byte) 1);

		TableCellProperties2 tcPr = src.getTcPr();

		// Without tcPr the cell's borders, fill, margins and anchor are left as they are.
		if (tcPr != null)
		{
			((CellFormat)cell.getCellFormat()).refresh();
			LineFormatPPTXSerialization.readLineFormat(cell.getCellFormat().getBorderLeft(), tcPr.getLnL());
			LineFormatPPTXSerialization.readLineFormat(cell.getCellFormat().getBorderTop(), tcPr.getLnT());
			LineFormatPPTXSerialization.readLineFormat(cell.getCellFormat().getBorderDiagonalDown(), tcPr.getLnTlToBr());
			LineFormatPPTXSerialization.readLineFormat(cell.getCellFormat().getBorderDiagonalUp(), tcPr.getLnBlToTr());
			LineFormatPPTXSerialization.readLineFormat(cell.getCellFormat().getBorderRight(), tcPr.getLnR());
			LineFormatPPTXSerialization.readLineFormat(cell.getCellFormat().getBorderBottom(), tcPr.getLnB());

			FillFormatSerializer.readFillFormat(cell.getCellFormat().getFillFormat(), tcPr.getFillProperties(), loadState);

			dst.setMarginLeft(tcPr.getMarginLeft());
			dst.setMarginRight(tcPr.getMarginRight());
			dst.setMarginTop(tcPr.getMarginTop());
			dst.setMarginBottom(tcPr.getMarginBottom());

			// -1 in tcPr becomes 0 for both vertical type and anchor.
			dst.setTextVerticalType(tcPr.getVert() == -1 ? (byte) 0 : tcPr.getVert());
			dst.setTextAnchorType(tcPr.getAnchor() == -1 ? (byte) 0 : tcPr.getAnchor());
			dst.setAnchorCenter(tcPr.getAnchorCtr());
			cellTextProperties.setHorzOverflow(tcPr.getHorzOverflow());
			cellTextProperties.setCell3D(tcPr.getCell3D());
			cellTextProperties.setCellExtLst(tcPr.getExtLst());
			((CellFormat)cell.getCellFormat()).commit();
		}

		// Runs after tcPr is read, so the text frame gets the cell's vertical type even when tcPr
		// is absent.
		dst.getTextFrame().getTextFrameFormat().setTextVerticalType(dst.getTextVerticalType());

		cellTextProperties.setExtLst(src.getExtLst());
	}

	public static void readCell(ICell dst, TableCellData2.Getter src, PptxMediaExporter mediaExporter)
	{
		TableCellData2 cellData = src.get();

		Cell cell = (Cell)dst;

		CellTextProperties cellTextProperties = cell.getTextProperties();

		TextFrameSerializer.exportTextFrameFromBuilder(dst.getTextFrame(), cellData.getTxBodyGetter(), mediaExporter);

		// Only merge slaves have an origin; other cells write their own spans.
		final Cell origin = cell.isMergeSlave() ? cell.getMergeOrigin() : null;

		TableCellProperties2 tcPr = cellData.getTcPrGetter().get();

		LineFormatPPTXSerialization.writeDefinedLineFormat(cell.getCellFormat().getBorderLeft(), tcPr.getLnLFactory());
		LineFormatPPTXSerialization.writeDefinedLineFormat(cell.getCellFormat().getBorderRight(), tcPr.getLnRFactory());
		LineFormatPPTXSerialization.writeDefinedLineFormat(cell.getCellFormat().getBorderTop(), tcPr.getLnTlToBrFactory());
		LineFormatPPTXSerialization.writeDefinedLineFormat(cell.getCellFormat().getBorderBottom(), tcPr.getLnBFactory());
		LineFormatPPTXSerialization.writeDefinedLineFormat(cell.getCellFormat().getBorderDiagonalDown(), tcPr.getLnTlToBrFactoryDefault());
		LineFormatPPTXSerialization.writeDefinedLineFormat(cell.getCellFormat().getBorderDiagonalUp(), tcPr.getLnBlToTrFactoryDefault());
		FillFormatSerializer.writeFillFormat(cell.getCellFormat().getFillFormat(), tcPr.getFillPropertiesFactory(), mediaExporter);

		tcPr.setMarginLeft(dst.getMarginLeft());
		tcPr.setMarginRight(dst.getMarginRight());
		tcPr.setMarginTop(dst.getMarginTop());
		tcPr.setMarginBottom(dst.getMarginBottom());

		tcPr.setVert(dst.getTextVerticalType());
		tcPr.setAnchor(dst.getTextAnchorType());
		tcPr.setAnchorCtr(dst.getAnchorCenter());
		tcPr.setHorzOverflow(cellTextProperties.getHorzOverflow());
		tcPr.getCell3DFactory().set(cellTextProperties.getCell3D());
		tcPr.getExtLstFactory().set(cellTextProperties.getExtLst());

		// A slave in a different column from its origin gets hMerge, otherwise the origin's grid
		// span; rows work the same with vMerge and row span. Example: origin at column 0 spanning
		// 3, slave at column 2 gets hMerge.
		if (origin != null)
		{
			if (origin.getColumn().getIndex() != cell.getColumn().getIndex())
			{
				cellData.setHMerge(true);
			}
			else
			{
				cellData.setGridSpan(origin.getColSpan());
			}

			if (origin.getRow().getIndex() != cell.getRow().getIndex())
			{
				cellData.setVMerge(true);
			}
			else
			{
				cellData.setRowSpan(origin.getRowSpan());
			}
		}
		else
		{
			cellData.setGridSpan(dst.getColSpan());
			cellData.setRowSpan(dst.getRowSpan());
		}

		cellData.getExtLstSetter().set(cellTextProperties.getCellExtLst());
	}
}
