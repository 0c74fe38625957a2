package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;

import java.util.Comparator;

/**
 * Ordered list of edges. Sorted insertion depends on the list already being in search order.
 */
final class EdgeList {
    private List<Edge2> edges;

    public final int getEdgeCount() {
        return edges.size();
    }

    /**
     * The number of edges, as getEdgeCount gives it; a face list counts its faces by their edges.
     */
    public final int getFaceCount() {
        return getEdgeCount();
    }

    /**
     * The number of edges, as getEdgeCount gives it.
     */
    public final int getCount() {
        return getEdgeCount();
    }

    /**
     * The number of edges, as getEdgeCount gives it.
     */
    public final int size() {
        return getEdgeCount();
    }

    /**
     * The edge at index, as getEdge gives it.
     */
    public final Edge2 getFace(int index) {
        return getEdge(index);
    }

    /**
     * The edge at index, as getEdge gives it.
     */
    public final Edge2 get(int index) {
        return getEdge(index);
    }

    public final int getCapacity() {
        return edges.getCapacity();
    }

    public final void setCapacity(int value) {
        edges.setCapacity(value);
    }

    public final Edge2 getEdge(int index) {
        return edges.get_Item(index);
    }


    public final void setEdge(int index, Edge2 value) {
        edges.set_Item(index, value);
    }


    public EdgeList() {
        edges = new List<Edge2>();
    }

    public EdgeList(int initialCapacity) {
        edges = new List<Edge2>(initialCapacity);
    }

    public final void addEdge(Edge2 edge) {
        edges.addItem(edge);
    }

    /**
     * edges must be a different list: the count is re-read on each pass, so appending a list to
     * itself never ends.
     */
    public final void addAll(EdgeList edges) {
        for (int i = 0; i < edges.getEdgeCount(); i++) {
            this.edges.addItem(edges.getEdge(i));
        }
    }

    public final void removeEdge(Edge2 edge) {
        edges.removeItem(edge);
    }

    public final void sortEdges(Comparator<Edge2> comparer) {
        edges.sort(comparer);
    }

    /**
     * The list must already be sorted in the order the search uses, or the returned index means
     * nothing.
     */
    public final int binarySearchEdge(Edge2 item) {
        return edges.binarySearch(item);
    }

    public final void addEdges(Edge2[] edgeSet) {
        for (int i = 0; i < edgeSet.length; i++) {
            edges.addItem(edgeSet[i]);
        }
    }

    public final void insertEdge(int index, Edge2 edge) {
        edges.insertItem(index, edge);
    }

    /**
     * A negative result is the complement of the insertion point, for example ~(-3) = 2. On a
     * match, the edge goes right after the match found, which need not be the last of several
     * equal edges.
     */
    public final void insertSorted(Edge2 edge) {
        int searchIndex = binarySearchEdge(edge);
        if (searchIndex < 0) {
            insertEdge(~searchIndex, edge);
        } else {
            insertEdge(searchIndex + 1, edge);
        }
    }

    public final void clear() {
        edges.clear();
    }
}
