/*
 * Holds a 2D point in doubles, along with PointD copies of its coordinates, its own Handle and
 * EdgeList, and neighbour and visited fields that package code can set. The coordinates have no
 * setters, so they stay as constructed.
 */
package com.aspose.slides.internal.geometry;

public final class Point2D2 {
    public final double getX() {
        return x;
    }
    
    private double x;
    
    public final double getY() {
        return y;
    }
    
    private double y;
    
    private com.aspose.slides.internal.drawing2.PointD floatPoint = new com.aspose.slides.internal.drawing2.PointD();
    
    private PointD vector = new PointD();
    
    public final PointD getVector() {
        return vector;
    }
    
    private Handle handle;
    
    public final Handle getHandle() {
        return handle;
    }
    
    public final EdgeList getMarker() {
        return marker;
    }
    
    public Point2D2(double x, double y) {
        this.x = x;
        this.y = y;
        vector = new PointD(x, y);
        // floatPoint narrows the coordinates to float once; later reads of x and y do not refresh
        // it.
        floatPoint = new com.aspose.slides.internal.drawing2.PointD((float)x, (float)y);
        handle = new Handle();
        neighbors = null;
        visited = false;
        marker = new EdgeList();
    }
    
    /**
     * Copies only the coordinates; the new point gets its own handle and marker, no neighbours,
     * and visited false.
     */
    public Point2D2(Point2D2 point) {
        this(point.getX(), point.getY());
    }
    
    public final boolean isNear(Point2D2 other) {
        // Each axis is tested separately against the same tolerance, so "near" means inside a
        // small square, not a circle.
        return Geometry.isWithin(getX() - other.getX(), 9.999999747378752e-06) && Geometry.isWithin(getY() - other.getY(), 9.999999747378752e-06);
    }
    
    private Point2D2[] neighbors;
    
    final Point2D2[] getNeighbors() {
        return neighbors;
    }
    
    final void setNeighbors(Point2D2[] value) {
        neighbors = value;
    }
    
    private boolean visited;
    
    final boolean isVisited() {
        return visited;
    }
    
    final void setVisited(boolean value) {
        visited = value;
    }
    
    private EdgeList marker;
}
