/*
 * Extends IBasePortionFormat and adds no members of its own.
 */
package com.aspose.slides;

public interface IChartPortionFormat extends IBasePortionFormat
{
}
