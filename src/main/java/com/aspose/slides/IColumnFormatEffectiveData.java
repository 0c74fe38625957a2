/*
 * Empty interface that declares no members.
 */
package com.aspose.slides;

public interface IColumnFormatEffectiveData
{
}
