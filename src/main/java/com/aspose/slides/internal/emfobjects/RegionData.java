package com.aspose.slides.internal.emfobjects;

import com.aspose.slides.internal.emfplus.PathData;
import com.aspose.slides.internal.emfplus.RecordVersion;

/**
 * An EMF+ region object: a tree of region nodes. Inner nodes combine their two children
 * (1 intersect, 2 union, 3 xor, 4 exclude, 5 complement); leaves are a rectangle (0x10000000),
 * a path (0x10000001), the empty region (0x10000002) or the infinite one (0x10000003).
 */
public final class RegionData extends RecordVersion {
    public static final int RECT = 0x10000000;
    public static final int PATH = 0x10000001;
    public static final int EMPTY = 0x10000002;
    public static final int INFINITE = 0x10000003;

    private Node root;

    public final Node getRoot() {
        return root;
    }

    public final void setRoot(Node value) {
        root = value;
    }

    /**
     * Version and node count, then the nodes.
     */
    @Override
    public int getSize() {
        return 8 + (root == null ? 0 : root.getSize());
    }

    /**
     * The number of nodes below the root, as the region record counts them.
     */
    public final int getChildNodeCount() {
        return root == null ? 0 : root.countNodes() - 1;
    }

    /**
     * One node of the region tree.
     */
    public static final class Node {
        private final int type;
        private float[] rect;
        private PathData path;
        private Node left;
        private Node right;

        public Node(int type) {
            this.type = type;
        }

        public final int getType() {
            return type;
        }

        /** x, y, width and height of a rectangle node. */
        public final float[] getRect() {
            return rect;
        }

        public final void setRect(float[] value) {
            rect = value;
        }

        public final PathData getPath() {
            return path;
        }

        public final void setPath(PathData value) {
            path = value;
        }

        public final Node getLeft() {
            return left;
        }

        public final Node getRight() {
            return right;
        }

        public final void setChildren(Node left, Node right) {
            this.left = left;
            this.right = right;
        }

        final int countNodes() {
            return 1 + (left == null ? 0 : left.countNodes()) + (right == null ? 0 : right.countNodes());
        }

        final int getSize() {
            switch (type) {
                case RECT:
                    return 4 + 16;
                case PATH:
                    return 4 + 4 + (path == null ? 0 : path.getSize());
                case EMPTY:
                case INFINITE:
                    return 4;
                default:
                    return 4 + (left == null ? 0 : left.getSize()) + (right == null ? 0 : right.getSize());
            }
        }
    }
}
