/*
 * Gives five axis getters: horizontal, vertical, their secondary forms and a series axis.
 */
package com.aspose.slides;

public interface IAxesManager
{
	IAxis getHorizontalAxis();
	IAxis getSecondaryHorizontalAxis();
	IAxis getSecondaryVerticalAxis();
	IAxis getSeriesAxis();
	IAxis getVerticalAxis();
}
