/*
 * Splits a path into subpaths as it is fed move, line, quadratic, cubic and close calls, keeping
 * three parallel lists indexed by subpath: a GeneralPath, its straight Segment list and a closed
 * flag. moveTo starts a new entry and the drawing calls append to the last one. A drawing call
 * that ends exactly on the subpath's start point marks it closed and clears currentPath, so the
 * next drawing call opens a fresh subpath at that start point.
 */
package com.aspose.slides.internal.path4;

import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.geometry4.Segment;
import com.aspose.slides.internal.pathing.GraphicsPath;

import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.List;

class PathBuilder2 implements GraphicsPath {
    private List<GeneralPath> subpaths = new ArrayList<GeneralPath>();
    private List<List<Segment>> segmentLists = new ArrayList<List<Segment>>();
    private List<Boolean> closedFlags = new ArrayList<Boolean>();
    private float startX;
    private float startY;
    private float currentX;
    private float currentY;
    private GeneralPath currentPath;

    /**
     * Converts each GeneralPath into a new CompositeShape list on every call, while the segment
     * and flag getters return the live lists.
     */
    public List<CompositeShape> getSubpaths() {
        List<CompositeShape> stripeds = new ArrayList<CompositeShape>(subpaths.size());
        for (GeneralPath generalPath : subpaths)
            stripeds.add(CompositeShape.fromPath(generalPath));

        return stripeds;
    }

    public List<List<Segment>> getSegmentLists() {
        return segmentLists;
    }

    public List<Boolean> getClosedFlags() {
        return closedFlags;
    }

    /**
     * Lazily reopens a subpath at the last start point after a close; before any moveTo that point
     * is (0, 0).
     */
    private GeneralPath getCurrentPath() {
        if (currentPath == null) {
            beginSubpath(startX, startY);
        }
        return currentPath;
    }

    /**
     * Relies on at least one subpath existing, which every caller ensures by going through
     * getCurrentPath or the non-null currentPath branch first.
     */
    private void markClosed() {
        closedFlags.set(closedFlags.size() - 1, true);
        currentPath = null;
    }

    private void beginSubpath(float x, float y) {
        GeneralPath path = new GeneralPath();
        path.moveTo(x, y);
        subpaths.add(path);
        segmentLists.add(new ArrayList<Segment>());
        closedFlags.add(false);
        currentPath = path;
        startX = x;
        startY = y;
        currentX = x;
        currentY = y;
    }

    @Override
    public void moveTo(float x, float y) {
        beginSubpath(x, y);
    }

    @Override
    public void lineTo4(float x, float y) {
        getCurrentPath().lineTo(x, y);
        // Only line calls add Segments; quadratic and cubic calls update the pen position without
        // adding any.
        segmentLists.get(segmentLists.size() - 1).add(new Segment(currentX, currentY, x, y));
        currentX = x;
        currentY = y;
        // Exact float equality: an endpoint off by any rounding error leaves the subpath open.
        if (x == startX && y == startY) {
            markClosed();
        }
    }

    @Override
    public void quadTo2(float x1, float y1, float x2, float y2) {
        getCurrentPath().quadTo(x1, y1, x2, y2);
        currentX = x2;
        currentY = y2;
        if (x2 == startX && y2 == startY) {
            markClosed();
        }
    }

    @Override
    public void curveTo2(float x1, float y1, float x2, float y2, float x3, float y3) {
        getCurrentPath().curveTo(x1, y1, x2, y2, x3, y3);
        currentX = x3;
        currentY = y3;
        if (x3 == startX && y3 == startY) {
            markClosed();
        }
    }

    @Override
    public void closePath2() {
        // An auto-closed subpath gets the closing segment anyway; since the pen sits on the start
        // point, that segment has zero length.
        if (currentPath == null) {
            if (!subpaths.isEmpty()) {
                subpaths.get(subpaths.size() - 1).closePath();
                segmentLists.get(segmentLists.size() - 1).add(new Segment(currentX, currentY, startX, startY));
            }
        } else {
            getCurrentPath().closePath();
            segmentLists.get(segmentLists.size() - 1).add(new Segment(currentX, currentY, startX, startY));
            markClosed();
        }
    }

    @Override
    public void finish() {
    }
}
