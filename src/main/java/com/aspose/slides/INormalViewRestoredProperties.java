/*
 * Restored region settings: an auto-adjust flag and a float dimension size, both readable and
 * writable.
 */
package com.aspose.slides;

public interface INormalViewRestoredProperties
{
	boolean getAutoAdjust();
	void setAutoAdjust(boolean value);
	float getDimensionSize();
	void setDimensionSize(float value);
}
