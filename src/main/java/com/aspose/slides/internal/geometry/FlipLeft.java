package com.aspose.slides.internal.geometry;

/**
 * A walk step that stands on a vertex of the triangulation.
 */
public class FlipLeft extends FlipStep
{
    public FlipLeft(Point2D2 vertex)
    {
        super(vertex);
    }
}
