/*
 * Declares one member, a read-only float getThreshold with no setter.
 */
package com.aspose.slides;

public interface IAlphaBiLevel
{
	float getThreshold();
}
