package com.aspose.slides.internal.geometry;

/**
 * One step of the edge walk that TriangulationLegalizer makes while it forces a constrained edge
 * into a triangulation: the vertex the walk has reached.
 */
public abstract class FlipStep
{
    private final Point2D2 vertex;

    protected FlipStep(Point2D2 vertex)
    {
        this.vertex = vertex;
    }

    public final Point2D2 getVertex()
    {
        return vertex;
    }
}
