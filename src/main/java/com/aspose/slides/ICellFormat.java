/*
 * Editable cell formatting with six border lines including both diagonals, a fill, and a resolved
 * effective view.
 */
package com.aspose.slides;

public interface ICellFormat
{
	ILineFormat getBorderBottom();
	ILineFormat getBorderDiagonalDown();
	ILineFormat getBorderDiagonalUp();
	ILineFormat getBorderLeft();
	ILineFormat getBorderRight();
	ILineFormat getBorderTop();
	ICellFormatEffectiveData getEffective();
	IFillFormat getFillFormat();
}
