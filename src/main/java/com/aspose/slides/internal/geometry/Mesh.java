package com.aspose.slides.internal.geometry;

/**
 * The frame a mesh is triangulated in: its corner vertices and the edges joining them in order.
 * Vertices and edges are shared with the mesh, not copied.
 */
final class Mesh {
    private final Polygon vertices = new Polygon();
    private final EdgeList edges = new EdgeList();

    public final Polygon getVertices() {
        return vertices;
    }

    /**
     * The frame vertices, as getVertices gives them.
     */
    public final Polygon getVertex() {
        return vertices;
    }

    public final EdgeList getEdges() {
        return edges;
    }

    /**
     * The frame edges, as getEdges gives them.
     */
    public final EdgeList getFaces() {
        return edges;
    }
}
