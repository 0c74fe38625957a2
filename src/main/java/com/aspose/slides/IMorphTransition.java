/*
 * Transition setting holding a single int morph type code that can be read and written.
 */
package com.aspose.slides;

public interface IMorphTransition
{
	int getMorphType();
	void setMorphType(int value);
}
