package com.aspose.slides.internal.geometry;

/**
 * A walk step that crosses an edge: the crossed edge, the vertex reached, the two sides of the
 * triangle across the edge that meet at that vertex, and that triangle.
 */
public class ByteSlice extends FlipStep
{
    private final Edge2 edge;
    private final Edge2 side1;
    private final Edge2 side2;
    private final Triangle triangle;

    public ByteSlice(Edge2 edge, Point2D2 vertex, Edge2 side1, Edge2 side2, Triangle triangle)
    {
        super(vertex);
        this.edge = edge;
        this.side1 = side1;
        this.side2 = side2;
        this.triangle = triangle;
    }

    public final Edge2 getEdge()
    {
        return edge;
    }

    public final Edge2 getSide1()
    {
        return side1;
    }

    public final Edge2 getSide2()
    {
        return side2;
    }

    public final Triangle getTriangle()
    {
        return triangle;
    }
}
