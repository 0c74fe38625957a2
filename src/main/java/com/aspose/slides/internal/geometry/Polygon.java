package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;

/**
 * Ordered list of mesh vertices. Vertices are compared by reference, so indexOf finds the very
 * object that was added, not one at the same coordinates.
 */
public final class Polygon {
    private List<Point2D2> vertices;

    public Polygon() {
        vertices = new List<Point2D2>();
    }

    public Polygon(int initialCapacity) {
        vertices = new List<Point2D2>(initialCapacity);
    }

    public final int getCount() {
        return vertices.size();
    }

    /**
     * The number of vertices, as getCount gives it.
     */
    public final int size() {
        return getCount();
    }

    /**
     * The number of vertices, as getCount gives it.
     */
    public final int getVertexCount() {
        return getCount();
    }

    public final int getCapacity() {
        return vertices.getCapacity();
    }

    public final void setCapacity(int value) {
        vertices.setCapacity(value);
    }

    public final Point2D2 getVertex(int index) {
        return vertices.get_Item(index);
    }

    /**
     * The vertex at index, as getVertex gives it.
     */
    public final Point2D2 get(int index) {
        return getVertex(index);
    }

    /**
     * The vertex at index, as getVertex gives it.
     */
    public final Point2D2 getPoint(int index) {
        return getVertex(index);
    }

    public final void addVertex(Point2D2 vertex) {
        vertices.addItem(vertex);
    }

    /**
     * Appends vertex, as addVertex does.
     */
    public final void add(Point2D2 vertex) {
        addVertex(vertex);
    }

    /**
     * Appends every vertex of other in its order. other must be a different polygon: the count is
     * re-read on each pass, so appending a polygon to itself never ends.
     */
    public final void add(Polygon other) {
        for (int i = 0; i < other.getCount(); i++) {
            vertices.addItem(other.getVertex(i));
        }
    }

    public final void addAll(IGenericEnumerable<? extends Point2D2> items) {
        vertices.addRange(items);
    }

    public final void insert(int index, Point2D2 vertex) {
        vertices.insertItem(index, vertex);
    }

    /**
     * Removes the first occurrence of vertex; returns false when it is not in the list.
     */
    public final boolean remove(Point2D2 vertex) {
        return vertices.removeItem(vertex);
    }

    /**
     * Position of vertex in the list, or -1 when it is not there.
     */
    public final int indexOf(Point2D2 vertex) {
        return vertices.indexOf(vertex);
    }

    /**
     * Turns a vertex into its position in this list, as indexOf does.
     */
    public final int mapVertexIndex(Point2D2 vertex) {
        return indexOf(vertex);
    }

    public final void clear() {
        vertices.clear();
    }
}
