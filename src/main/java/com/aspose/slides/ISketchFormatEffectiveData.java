/*
 * Resolved sketch style exposing its int type code read-only.
 */
package com.aspose.slides;

public interface ISketchFormatEffectiveData
{
	int getSketchType();
}
