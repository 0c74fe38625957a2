/*
 * Soft edge effect described only by its double radius.
 */
package com.aspose.slides;

public interface ISoftEdge
{
	double getRadius();
}
