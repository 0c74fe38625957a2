/*
 * Declares only setValue, which takes any Object.
 */
package com.aspose.slides;

public interface IChartCell
{
	void setValue(Object value);
}
