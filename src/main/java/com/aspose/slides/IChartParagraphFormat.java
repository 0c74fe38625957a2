/*
 * Extends IParagraphFormat and adds no members of its own.
 */
package com.aspose.slides;

public interface IChartParagraphFormat extends IParagraphFormat
{
}
