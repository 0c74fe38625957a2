/*
 * Stores a triangle as three Point2D2 corners and three Edge2 sides. It links itself into each
 * corner's handle and into the first free triangle slot of each side. The constructor fixes the
 * corners' winding and orders the sides so that edge i joins corners i and (i + 1) % 3. The lookup
 * methods rely on that layout, mapping the edge at position i to the opposite corner (i + 2) % 3.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

public final class Triangle {
    private Point2D2[] vertices = new Point2D2[3];

    public final Point2D2[] getVertices() {
        return vertices;
    }


    private Edge2[] edges;

    public final Edge2[] getEdges() {
        return edges;
    }

    /**
     * The corner vertices, as getVertices gives them.
     */
    public final Point2D2[] getIndices() {
        return vertices;
    }

    private TriangleCache cache;


    private int index;

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int value) {
        index = value;
    }

    public final PointD[] createVertexRecords() {
        PointD[] retVal = (PointD[]) SystemArray2.unwrap(SystemArray2.<PointD>newArray(TypeCasts.getTypeInfo(PointD.class), 3));

        vertices[0].getVector().copyTo(retVal[0]);
        vertices[1].getVector().copyTo(retVal[1]);
        vertices[2].getVector().copyTo(retVal[2]);

        return retVal;
    }


    public Triangle(Point2D2 v1, Point2D2 v2, Point2D2 v3, Edge2 e1, Edge2 e2, Edge2 e3) {
        // The sign of (v1 - v3) x (v2 - v3) decides the winding. For v1 (0,0), v2 (0,1), v3 (1,0)
        // it is -1, so the order stays; a positive or zero value swaps v2 and v3.
        if (((v1.getX() - v3.getX()) * (v2.getY() - v3.getY()) - (v2.getX() - v3.getX()) * (v1.getY() - v3.getY())) < 0) {
            getVertices()[0] = v1;
            getVertices()[1] = v2;
            getVertices()[2] = v3;
        } else {
            getVertices()[0] = v1;
            getVertices()[1] = v3;
            getVertices()[2] = v2;
        }
        for (int i = 0; i < 3; i++) {
            getVertices()[i].getHandle().setTriangle(this);
        }
        edges = new Edge2[3];
        getEdges()[0] = e1;
        getEdges()[1] = e2;
        getEdges()[2] = e3;
        for (int i = 0; i < 3; i++) {
            // A side whose two slots are already filled does not record this triangle.
            if (getEdges()[i].getTriangles()[0] == null) {
                getEdges()[i].getTriangles()[0] = this;
            } else if (getEdges()[i].getTriangles()[1] == null) {
                getEdges()[i].getTriangles()[1] = this;
            }
        }

        // Swaps candidates into slot 0 until it joins corners 0 and 1 in either direction. Slot 1
        // is then made to join corners 1 and 2, which leaves corners 2 and 0 for slot 2.
        for (int i = 1; i < 3; i++) {
            if (!(((getVertices()[0] == getEdges()[0].getVertices()[0]) && (getVertices()[1] == getEdges()[0].getVertices()[1])) || ((getVertices()[0] == getEdges()[0].getVertices()[1]) && (getVertices()[1] == getEdges()[0].getVertices()[0])))) {


                Edge2 swap = getEdges()[0];
                getEdges()[0] = getEdges()[i];
                getEdges()[i] = swap;
            } else {
                break;
            }
        }
        if (!(((getVertices()[1] == getEdges()[1].getVertices()[0]) && (getVertices()[2] == getEdges()[1].getVertices()[1])) || ((getVertices()[1] == getEdges()[1].getVertices()[1]) && (getVertices()[2] == getEdges()[1].getVertices()[0])))) {

            Edge2 swap = getEdges()[1];
            getEdges()[1] = getEdges()[2];
            getEdges()[2] = swap;
        }


        cache = null;

        // The index stays -1 until setIndex assigns one.
        setIndex(-1);
    }

    public final Edge2 getNeighbourByEdge(Point2D2 e1, Point2D2 e2) {
        // Finds the corner that is neither e1 nor e2 and returns the side opposite it, provided
        // that side's corners are e1 and e2 in either order. Otherwise the result is null.
        if ((getVertices()[0] != e1) && (getVertices()[0] != e2)) {
            if ((getVertices()[1] == e1) && (getVertices()[2] == e2) || (getVertices()[2] == e1) && (getVertices()[1] == e2)) {
                return getEdges()[1];
            }
        } else if ((getVertices()[1] != e1) && (getVertices()[1] != e2)) {
            if ((getVertices()[2] == e1) && (getVertices()[0] == e2) || (getVertices()[0] == e1) && (getVertices()[2] == e2)) {
                return getEdges()[2];
            }
        } else if ((getVertices()[2] != e1) && (getVertices()[2] != e2)) {
            if ((getVertices()[1] == e1) && (getVertices()[0] == e2) || (getVertices()[0] == e1) && (getVertices()[1] == e2)) {
                return getEdges()[0];
            }
        }

        return null;
    }

    public final Edge2 getEdgeAfterVertex(Point2D2 vertex) {
        int i = 0;
        for (; i < 3; i++) {
            if (getVertices()[i] == vertex) {
                break;
            }
        }
        // Returns edges[(i + 1) % 3], the side joining the other two corners. If vertex is not a
        // corner, i ends at 3 and edges[1] is returned.
        return getEdges()[(i + 1) % 3];
    }

    public final Point2D2 getOppositeVertex(int edgeIndex) {
        return getVertices()[(edgeIndex + 2) % 3];
    }

    public final Point2D2 getVertexOppositeEdge(Edge2 edge) {
        int i = 0;
        for (; i < 3; i++) {
            if (getEdges()[i] == edge) {
                break;
            }
        }
        // An edge not in this triangle leaves i at 3, which yields corner 2.
        return getVertices()[(i + 2) % 3];
    }

    public final int getOppositeVertexIndex(Edge2 edge) {
        int i = 0;
        for (; i < 3; i++) {
            if (getEdges()[i] == edge) {
                break;
            }
        }
        // An edge not in this triangle gives index 2.
        return (i + 2) % 3;
    }

    public final Edge2 getNextEdge(Edge2 edge) {
        int i = 0;
        for (; i < 3; i++) {
            if (getEdges()[i] == edge) {
                break;
            }
        }
        // An edge not in this triangle gives edges[1].
        return getEdges()[(i + 1) % 3];
    }
}
