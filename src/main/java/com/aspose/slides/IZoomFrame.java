/*
 * A shape type that adds no members to IShape.
 */
package com.aspose.slides;

public interface IZoomFrame extends IShape
{
}
