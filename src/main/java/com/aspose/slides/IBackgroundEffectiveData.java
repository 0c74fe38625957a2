/*
 * Resolved background data, limited to effective effect-format and fill-format views.
 */
package com.aspose.slides;

public interface IBackgroundEffectiveData
{
	IEffectFormatEffectiveData getEffectFormat();
	IFillFormatEffectiveData getFillFormat();
}
