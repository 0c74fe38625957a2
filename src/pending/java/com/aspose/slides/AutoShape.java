package com.aspose.slides;
public class AutoShape extends GeometryShape {
    AutoShape(PresentationParent p) { super(p); }
}
