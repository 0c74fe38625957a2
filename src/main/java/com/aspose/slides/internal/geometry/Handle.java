package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;

/**
 * Ordered list of triangles: the triangles of a mesh, or those that meet at one vertex.
 * Triangles are compared by reference.
 */
public final class Handle {
    private List<Triangle> triangles;

    public Handle() {
        triangles = new List<Triangle>();
    }

    public Handle(int initialCapacity) {
        triangles = new List<Triangle>(initialCapacity);
    }

    public final int getCount() {
        return triangles.size();
    }

    /**
     * The number of triangles, as getCount gives it.
     */
    public final int size() {
        return getCount();
    }

    public final int getCapacity() {
        return triangles.getCapacity();
    }

    public final void setCapacity(int value) {
        triangles.setCapacity(value);
    }

    public final Triangle getTriangle(int index) {
        return triangles.get_Item(index);
    }

    /**
     * The triangle at index, as getTriangle gives it.
     */
    public final Triangle get(int index) {
        return getTriangle(index);
    }

    /**
     * The triangle at index, as getTriangle gives it.
     */
    public final Triangle getNormal(int index) {
        return getTriangle(index);
    }

    public final void addTriangle(Triangle triangle) {
        triangles.addItem(triangle);
    }

    /**
     * Appends triangle, as addTriangle does.
     */
    public final void add(Triangle triangle) {
        addTriangle(triangle);
    }

    /**
     * Registers a triangle built on the vertex that owns this list; the newest is last.
     */
    public final void setTriangle(Triangle triangle) {
        addTriangle(triangle);
    }

    /**
     * Removes the first occurrence of triangle; a triangle not in the list, or null, changes
     * nothing.
     */
    public final boolean remove(Triangle triangle) {
        return triangles.removeItem(triangle);
    }

    /**
     * Removes triangle, as remove does.
     */
    public final boolean removeEdge(Triangle triangle) {
        return remove(triangle);
    }

    public final int indexOf(Triangle triangle) {
        return triangles.indexOf(triangle);
    }

    public final void clear() {
        triangles.clear();
    }
}
