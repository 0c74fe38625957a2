package com.aspose.slides;

/**
 * A shape that holds a collection of child shapes.
 */
public interface IGroupShape extends IShape
{
	IShapeCollection getShapes();
}
