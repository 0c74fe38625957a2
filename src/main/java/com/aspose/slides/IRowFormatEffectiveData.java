/*
 * Resolved row format type declaring no members here.
 */
package com.aspose.slides;

public interface IRowFormatEffectiveData
{
}
