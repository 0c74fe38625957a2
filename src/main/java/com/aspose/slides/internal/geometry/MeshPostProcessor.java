package com.aspose.slides.internal.geometry;

/**
 * Triangulates a mesh that MeshBuilder has prepared: the vertices are first inserted one by one
 * into a Delaunay triangulation of the frame, then every free (constrained) edge is forced into it
 * and the remaining edges are legalized.
 */
final class MeshPostProcessor {
    private MeshPostProcessor() {
    }

    public static void process(Mesh2 mesh) {
        new DelaunayTriangulator2(mesh).triangulate();
        new TriangulationLegalizer(mesh).triangulate();
    }
}
