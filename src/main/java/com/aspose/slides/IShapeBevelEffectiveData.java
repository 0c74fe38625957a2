/*
 * Resolved bevel values, read-only: type code, height and width.
 */
package com.aspose.slides;

public interface IShapeBevelEffectiveData
{
	int getBevelType();
	double getHeight();
	double getWidth();
}
