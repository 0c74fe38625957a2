package com.aspose.slides;
public class Shape implements PresentationParent {
    Shape(PresentationParent p) {}
    public PresentationParent getParent_Immediate() { return null; }
    public interface ShapeRemovedListener { String getDelegateId(); void invoke(Shape sender); }
}
