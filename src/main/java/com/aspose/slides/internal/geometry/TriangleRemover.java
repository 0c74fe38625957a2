/*
 * Unlinks triangles from a mesh. Each edge holds two triangle slots, each vertex has a handle
 * listing its triangles, and the mesh keeps two collections: one from getFaces that receives edges
 * and one from getNormals that receives triangles. detachTriangle removes one triangle, and
 * detachVertexTriangles removes both triangles on an edge together with the edge itself. An edge
 * whose slots both become empty is dropped unless keepBoundary is set.
 */
package com.aspose.slides.internal.geometry;

final class TriangleRemover
{
    /**
       Detaches a triangle from its edges and vertices and removes it from the mesh.
       Edges left without triangles are removed unless keepBoundary is set.
    */
    public static void detachTriangle(Mesh2 mesh, Triangle triangle, boolean keepBoundary)
    {
        // Only the slot that holds this triangle is cleared; the edge is dropped when the other
        // slot is already empty, meaning no triangle is left on it.
        for(int j = 0; j < 3; j++)
        {
            if(triangle == triangle.getEdges()[j].getTriangles()[0])
            {
                triangle.getEdges()[j].getTriangles()[0] = null;

                if(! keepBoundary && triangle.getEdges()[j].getTriangles()[1] == null)
                {
                    mesh.getFaces().removeEdge(triangle.getEdges()[j]);
                }
            }
            else if(triangle == triangle.getEdges()[j].getTriangles()[1])
            {
                triangle.getEdges()[j].getTriangles()[1] = null;

                if(! keepBoundary && triangle.getEdges()[j].getTriangles()[0] == null)
                {
                    mesh.getFaces().removeEdge(triangle.getEdges()[j]);
                }
            }
        }

        for(int j = 0; j < 3; j++)
        {
            // Each corner vertex's handle forgets the triangle, so vertex-based lookups no longer
            // reach it.
            triangle.getVertices()[j].getHandle().removeEdge(triangle);
        }

        mesh.getNormals().removeEdge(triangle);
    }

    /**
       Detaches both triangles adjacent to the specified edge and removes the edge from the mesh.
       Other edges left without triangles are removed unless keepBoundary is set.
    */
    public static void detachVertexTriangles(Mesh2 mesh, Edge2 vertex, boolean keepBoundary)
    {
        // For each of the two triangles on the edge, its other two edges are unlinked. The shared
        // edge is skipped because it is removed unconditionally at the end.
        for(int i = 0; i < 2; i++)
        {
            for(int j = 0; j < 3; j++)
            {
                // An empty slot, meaning only one triangle lies on the edge, is passed over.
                if(vertex.getTriangles()[i] != null)
                {
                    if(vertex.getTriangles()[i].getEdges()[j] != vertex)
                    {
                        if(vertex.getTriangles()[i].getEdges()[j].getTriangles()[0] == vertex.getTriangles()[i])
                        {
                            vertex.getTriangles()[i].getEdges()[j].getTriangles()[0] = null;

                            if(! keepBoundary && vertex.getTriangles()[i].getEdges()[j].getTriangles()[1] == null)
                            {
                                mesh.getFaces().removeEdge(vertex.getTriangles()[i].getEdges()[j]);
                            }
                        }
                        else if(vertex.getTriangles()[i].getEdges()[j].getTriangles()[1] == vertex.getTriangles()[i])
                        {
                            vertex.getTriangles()[i].getEdges()[j].getTriangles()[1] = null;

                            if(! keepBoundary && vertex.getTriangles()[i].getEdges()[j].getTriangles()[0] == null)
                            {
                                mesh.getFaces().removeEdge(vertex.getTriangles()[i].getEdges()[j]);
                            }
                        }
                    }
                }
            }

            for(int j = 0; j < 3; j++)
            {
                if(vertex.getTriangles()[i] != null)
                {
                    vertex.getTriangles()[i].getVertices()[j].getHandle().removeEdge(vertex.getTriangles()[i]);
                }
            }

            mesh.getNormals().removeEdge(vertex.getTriangles()[i]);
        }

        // The shared edge is removed even when keepBoundary is set.
        mesh.getFaces().removeEdge(vertex);
    }
}
