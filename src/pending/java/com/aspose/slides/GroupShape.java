package com.aspose.slides;
public class GroupShape extends Shape {
    GroupShape(PresentationParent p) { super(p); }
}
