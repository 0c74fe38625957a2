/*
 * Row format whose only member returns resolved effective data.
 */
package com.aspose.slides;

public interface IRowFormat
{
	IRowFormatEffectiveData getEffective();
}
