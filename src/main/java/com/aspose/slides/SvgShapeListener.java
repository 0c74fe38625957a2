package com.aspose.slides;

/**
 * Told of each shape and text portion as a slide is written to SVG, so that the shapes and text
 * can be formatted on the way.
 */
interface SvgShapeListener
{
    void beginShape(Shape shape);

    void endShape(Shape shape);

    void addPortion(Portion portion, TextFrame textFrame);
}
