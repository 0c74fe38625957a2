/*
 * Resolved tab stop: alignment and position, read-only, and comparable through raw Comparable.
 */
package com.aspose.slides;

public interface ITabEffectiveData extends Comparable
{
	int getAlignment();
	double getPosition();
}
