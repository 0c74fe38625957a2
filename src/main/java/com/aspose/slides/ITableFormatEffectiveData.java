/*
 * Getter-only counterpart of ITableFormat's fill: its single method returns
 * IFillFormatEffectiveData instead of IFillFormat.
 */
package com.aspose.slides;

public interface ITableFormatEffectiveData
{
	IFillFormatEffectiveData getFillFormat();
}
