/*
 * Exposes a table's fill format together with getEffective, whose ITableFormatEffectiveData gives
 * the same fill as IFillFormatEffectiveData.
 */
package com.aspose.slides;

public interface ITableFormat
{
	ITableFormatEffectiveData getEffective();
	IFillFormat getFillFormat();
}
