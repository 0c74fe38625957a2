/*
 * A shape with a style, a type and an outline made of geometry paths.
 */
package com.aspose.slides;

public interface IGeometryShape extends IShape
{
	IShapeStyle getShapeStyle();
	int getShapeType();
	IGeometryPath[] getGeometryPaths();
	void setGeometryPath(IGeometryPath geometryPath);
}
