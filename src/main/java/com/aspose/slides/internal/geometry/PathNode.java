/*
 * A point of a path: a position that is copied on every read and write so callers never share it,
 * an integer depth that getFlag also returns, and a parent link between nodes.
 */
package com.aspose.slides.internal.geometry;

public final class PathNode {
    private Vector2 position = new Vector2();
    private PathNode parent;
    private int depth;

    public PathNode(Vector2 position, int depth) {
        setPosition(position.copy());
        setDepth(depth);
    }

    public final Vector2 getPosition() {
        return position.copy();
    }

    public final void setPosition(Vector2 value) {
        position = value.copy();
    }

    public final PathNode getParent() {
        return parent;
    }

    public final void setParent(PathNode value) {
        parent = value;
    }

    public final int getDepth() {
        return depth;
    }

    public final void setDepth(int value) {
        depth = value;
    }

    /**
     * The point kind, as getDepth gives it: 0 opens a figure, 1 ends a line, 2 lies on a curve.
     */
    public final int getFlag() {
        return depth;
    }

    public final float getX() {
        return getPosition().getX();
    }

    public final float getY() {
        return getPosition().getY();
    }

    /**
     * Splices node in above this one: node takes over this node's former parent and then becomes
     * this node's parent.
     */
    public final void insertBefore(PathNode node) {
        node.setParent(getParent());
        setParent(node);
    }
}
