package com.aspose.slides;

import com.aspose.slides.internal.odf.Cell3DElement;
import com.aspose.slides.internal.odf.ElementBase2;

/**
 * The cell properties that PPTX keeps but the model does not edit: the horizontal overflow mode,
 * the 3-D cell settings and the extension lists of the cell and of its properties. They are read
 * with the cell and written back unchanged.
 */
class CellTextProperties
{
	private byte horzOverflow;
	private Cell3DElement cell3D;
	private ElementBase2 cellExtLst;
	private ElementBase2 extLst;

	final byte getHorzOverflow()
	{
		return horzOverflow;
	}

	final void setHorzOverflow(byte value)
	{
		horzOverflow = value;
	}

	final Cell3DElement getCell3D()
	{
		return cell3D;
	}

	final void setCell3D(Cell3DElement value)
	{
		cell3D = value;
	}

	/** The extension list of the cell properties (tcPr). */
	final ElementBase2 getCellExtLst()
	{
		return cellExtLst;
	}

	final void setCellExtLst(ElementBase2 value)
	{
		cellExtLst = value;
	}

	/** The extension list of the cell (tc). */
	final ElementBase2 getExtLst()
	{
		return extLst;
	}

	final void setExtLst(ElementBase2 value)
	{
		extLst = value;
	}
}
