/*
 * Declares only an int type getter.
 */
package com.aspose.slides;

public interface IChartSerie
{
	int getType();
}
