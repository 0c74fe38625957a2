/*
 * Resolved cell formatting with four edge borders and a fill; unlike ICellFormat it has no
 * diagonal borders.
 */
package com.aspose.slides;

public interface ICellFormatEffectiveData
{
	ILineFormatEffectiveData getBorderBottom();
	ILineFormatEffectiveData getBorderLeft();
	ILineFormatEffectiveData getBorderRight();
	ILineFormatEffectiveData getBorderTop();
	IFillFormatEffectiveData getFillFormat();
}
