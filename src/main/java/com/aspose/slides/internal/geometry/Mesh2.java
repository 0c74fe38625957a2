/*
 * Holds a triangulated polygon: the contour vertices, the face edges, the triangles (kept in the
 * field named normals), optional free edges and an optional attached Mesh. The contour and shape
 * constructors hand the mesh to MeshBuilder and then to MeshPostProcessor.process, which fill it
 * in that order. snapshot makes a deep copy whose edges and triangles point only at the copy's own
 * vertices and edges.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;

/// <summary>
/// Generic triangular mesh class
/// </summary>
public class Mesh2
{
    /// <summary>
    /// Mesh polygon vertices
    /// </summary>
    Polygon vertices;

    public final Polygon getVertices()
    {
        return vertices;
    }
    /// <summary>
    /// List of mesh edges
    /// </summary>
    EdgeList faces;

    public final EdgeList getFaces()
    {
        return faces;
    }
    /// <summary>
    /// Free edges
    /// </summary>
    EdgeList edges;

    public final EdgeList getEdges()
    {
        return edges;
    }
    public final void setEdges(EdgeList value)
    {
        edges = value;
    }
    /// <summary>
    /// Triangles
    /// </summary>
    Handle normals;

    public final Handle getNormals()
    {
        return normals;
    }

    /// <summary>
    /// Triangles, as getNormals gives them
    /// </summary>
    public final Handle getTriangles()
    {
        return normals;
    }

    /// <summary>
    /// Mesh polygon vertices, as getVertices gives them
    /// </summary>
    public final Polygon getPoints()
    {
        return vertices;
    }

    public final Polygon getRing()
    {
        return vertices;
    }

    public final Polygon getContour()
    {
        return vertices;
    }
    /// <summary>
    /// Attached material 
    /// </summary>
    Mesh material;

    public final Mesh getMaterial()
    {
        return material;
    }
    public final void setMaterial(Mesh value)
    {
        material = value;
    }

    public Mesh2()
    {
        vertices = new Polygon();
        faces = new EdgeList();
        normals = new Handle();
        // edges stays null here, and code that reads getEdges has to allow for that.
        edges = null;
        material = null;
    }

    public Mesh2(Polygon contour, EdgeList cEdges)
    {
        // Fewer than 3 points leaves an empty mesh, with edges left null and cEdges ignored.
        if (contour.getCount() < 3)
        {
            vertices = new Polygon();
            faces = new EdgeList();
            normals = new Handle();
            return; // need at least 3 vertices to make a polygon
        }

        vertices = contour;
        faces = new EdgeList();
        normals = new Handle();

        edges = cEdges;

        // The builder object is not kept; it is given this mesh, and post-processing runs only
        // after it.
        new MeshBuilder(this);
        MeshPostProcessor.process(this);
    }

    public Mesh2(CompositeShape shape)
    {
        this();

        PointD[] points = shape.getPoints();
        Contour contour = new Contour(shape.getPoints().length);

        int length = shape.getPoints().length;
        for (int i = 0; i < length; i++)
        {
            // Each drawing point is converted to this geometry package's own PointD.
            contour.addPoint(new com.aspose.slides.internal.geometry.PointD(points[i].getX(), points[i].getY()));
        }

        byte[] flags = shape.getPointTypes();

        // The length check comes after the contour is filled, so a shape with fewer than 3 points
        // is still converted but yields the empty mesh that this() set up.
        if (length < 3)
        {
            return; // need at least 3 vertices to make a polygon
        }

        new MeshBuilder(this, contour, flags);
        MeshPostProcessor.process(this);
    }

    public final Mesh2 snapshot()
    {
        Mesh2 copy = new Mesh2();

        // copy triangulated shape
        copy.vertices.setCapacity(vertices.getCapacity());

        for (int i = 0, l = getVertices().getCount(); i < l; i++)
        {
            // Each source vertex's neighbor array is replaced by a one-slot array that holds its
            // copy, so the later loops map a source vertex to its copy through getNeighbors()[0].
            // The source mesh keeps this change after snapshot returns.
            getVertices().getVertex(i).setNeighbors(new Point2D2[1]); // first slot refers to the copy
            Point2D2 v = new Point2D2(getVertices().getVertex(i));
            getVertices().getVertex(i).getNeighbors()[0] = v;

            copy.vertices.addVertex(v);
        }

        copy.faces.setCapacity(faces.getCapacity());

        for (int i = 0, l = getFaces().getEdgeCount(); i < l; i++)
        {
            Edge2 e = new Edge2(getFaces().getEdge(i).getVertices()[0].getNeighbors()[0], getFaces().getEdge(i).getVertices()[1].getNeighbors()[0]);
            // In the same way, each source face edge's next is set to its copy, which is how the
            // triangles below find the copied edges; only face edges carry the constrained flag
            // across.
            getFaces().getEdge(i).setNext(e);

            copy.faces.addEdge(e);
            getFaces().getEdge(i).getNext().setConstrained(getFaces().getEdge(i).isConstrained());
        }

        // copy free edges
        copy.edges = edges == null ? null : new EdgeList(edges.getCapacity());

        // Free edges are copied the same way when present, and a null list stays null in the copy.
        for (int i = 0, l = edges == null ? 0 : edges.getEdgeCount(); i < l; i++)
        {
            Edge2 e = new Edge2(edges.getEdge(i).getVertices()[0].getNeighbors()[0], edges.getEdge(i).getVertices()[1].getNeighbors()[0]);
            edges.getEdge(i).setNext(e);

            copy.edges.addEdge(e);
        }

        // copy triangles
        copy.normals.setCapacity(normals.getCapacity());

        for (int i = 0, l = normals.getCount(); i < l; i++)
        {
            // Triangles must be copied after the vertices and faces, because they read the copies
            // stored in neighbors and next.
            Triangle t = new Triangle(normals.getTriangle(i).getVertices()[0].getNeighbors()[0], normals.getTriangle(i).getVertices()[1].getNeighbors()[0], normals.getTriangle(i).getVertices()[2].getNeighbors()[0],
                    normals.getTriangle(i).getEdges()[0].getNext(), normals.getTriangle(i).getEdges()[1].getNext(),
                    normals.getTriangle(i).getEdges()[2].getNext());
            t.setIndex(normals.getTriangle(i).getIndex());

            copy.normals.addTriangle(t);
        }
        if (getMaterial() != null)
        {
            copy.material = new Mesh();
            copy.material.getVertices().setCapacity(material.getVertices().getCapacity());
            for (int i = 0, l = getMaterial().getVertices().getCount(); i < l; i++)
            {
                // The material's vertices and edges are mapped the same way, so they must be
                // vertices and edges of this mesh for the lookups to find copies.
                copy.material.getVertices().addVertex(getMaterial().getVertices().getVertex(i).getNeighbors()[0]);
            }
            copy.material.getEdges().setCapacity(material.getEdges().getCapacity());

            for (int i = 0, l = getMaterial().getEdges().getEdgeCount(); i < l; i++)
            {
                copy.material.getEdges().addEdge(getMaterial().getEdges().getEdge(i).getNext());
            }
        }
        return copy;
    }
}
