package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;

/**
 * Records the changes that forcing one constrained edge into a mesh needs: new vertices, new
 * edges and new triangles to add, crossed edges and triangles to remove. Nothing touches the mesh
 * until build, so a recording that is dropped leaves the mesh as it was.
 */
final class SceneBuilder {
    private final Mesh2 mesh;
    private final Polygon fonts = new Polygon();
    private final EdgeList shapes = new EdgeList();
    private final List<NewTriangle> layers = new List<NewTriangle>();
    private final EdgeList frames = new EdgeList();
    private final Handle result = new Handle();

    public SceneBuilder(Mesh2 mesh) {
        this.mesh = mesh;
    }

    /**
     * Vertices to add to the mesh.
     */
    public final Polygon getFonts() {
        return fonts;
    }

    /**
     * Edges to add to the mesh.
     */
    public final EdgeList getShapes() {
        return shapes;
    }

    /**
     * Triangles to build.
     */
    public final List<NewTriangle> getLayers() {
        return layers;
    }

    /**
     * Edges to remove from the mesh.
     */
    public final EdgeList getFrames() {
        return frames;
    }

    /**
     * Triangles to remove from the mesh.
     */
    public final Handle getResult() {
        return result;
    }

    /**
     * Applies the recorded changes and returns the triangles built. Old triangles are detached
     * first, so the new ones find free slots on the edges they share with them.
     */
    public final Handle build() {
        for (int i = 0; i < result.getCount(); i++) {
            TriangleRemover.detachTriangle(mesh, result.getTriangle(i), true);
        }
        for (int i = 0; i < frames.getEdgeCount(); i++) {
            mesh.getFaces().removeEdge(frames.getEdge(i));
        }
        for (int i = 0; i < fonts.getCount(); i++) {
            if (mesh.getVertices().indexOf(fonts.getVertex(i)) < 0) {
                mesh.getVertices().addVertex(fonts.getVertex(i));
            }
        }
        // The face list is kept in the order triangulate sorted it in.
        for (int i = 0; i < shapes.getEdgeCount(); i++) {
            mesh.getFaces().insertSorted(shapes.getEdge(i));
        }
        Handle built = new Handle(layers.size());
        for (int i = 0; i < layers.size(); i++) {
            Triangle triangle = layers.get_Item(i).create();
            mesh.getNormals().addTriangle(triangle);
            built.addTriangle(triangle);
        }
        return built;
    }
}
