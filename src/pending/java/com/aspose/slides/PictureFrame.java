package com.aspose.slides;
public class PictureFrame extends GeometryShape {
    PictureFrame(PresentationParent p) { super(p); }
}
