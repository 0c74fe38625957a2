package com.aspose.slides;
public class GeometryShape extends Shape {
    GeometryShape(PresentationParent p) { super(p); }
}
