/*
 * Split transition value with int direction and orientation codes.
 */
package com.aspose.slides;

public interface ISplitTransition
{
	int getDirection();
	int getOrientation();
}
