/*
 * Declares only getEffective, which returns the resolved column format.
 */
package com.aspose.slides;

public interface IColumnFormat
{
	IColumnFormatEffectiveData getEffective();
}
