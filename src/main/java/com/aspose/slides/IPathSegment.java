/*
 * Single path segment: an int command code plus its float data array.
 */
package com.aspose.slides;

public interface IPathSegment
{
	int getPathCommand();
	float[] getSegmentData();
}
