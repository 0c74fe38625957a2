/*
 * Resolved table formatting: six border line views, four edges and two diagonals, plus one fill
 * view, with all seven read-only.
 */
package com.aspose.slides;

public interface IBaseTableFormatEffectiveData
{
	ILineFormatEffectiveData getBorderBottom();
	ILineFormatEffectiveData getBorderDiagonalDown();
	ILineFormatEffectiveData getBorderDiagonalUp();
	ILineFormatEffectiveData getBorderLeft();
	ILineFormatEffectiveData getBorderRight();
	ILineFormatEffectiveData getBorderTop();
	IFillFormatEffectiveData getFillFormat();
}
