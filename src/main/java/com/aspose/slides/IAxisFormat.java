/*
 * Groups three read-only format parts: effect, fill and line.
 */
package com.aspose.slides;

public interface IAxisFormat
{
	IEffectFormat getEffect();
	IFillFormat getFill();
	ILineFormat getLine();
}
