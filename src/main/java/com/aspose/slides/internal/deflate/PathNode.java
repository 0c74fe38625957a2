/*
 * Holds two byte fields and two int fields, with field-by-field copying and value equality.
 */
package com.aspose.slides.internal.deflate;

import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

class PathNode extends ValueBase {
    public byte mode;
    public byte symbol;
    public int weight;
    public int depth;

    public PathNode() {
    }
    /**
     * With a null dest, the copy goes into a fresh instance that is discarded, so nothing visible
     * changes.
     */
    public void copyTo(PathNode dest) {
        PathNode dst = dest == null ? new PathNode() : dest;
        dst.mode = this.mode;
        dst.symbol = this.symbol;
        dst.weight = this.weight;
        dst.depth = this.depth;
    }
    public PathNode copy() {
        PathNode dest = new PathNode();
        this.copyTo(dest);
        return dest;
    }
    @Override
    public Object clone() {
        return this.copy();
    }
    @Override
    public Object Clone() {
        return this.copy();
    }
    /**
     * Equality needs all four fields to match; equals returns false for null and for objects of
     * other types.
     */
    private boolean sameValues(PathNode other) {
        return other.mode == this.mode
                && other.symbol == this.symbol
                && other.weight == this.weight
                && other.depth == this.depth;
    }
    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.referenceEquals(null, obj)) {
            return false;
        } else if (ObjectUtil.referenceEquals(this, obj)) {
            return true;
        } else {
            return !(obj instanceof PathNode) ? false : this.sameValues((PathNode)obj);
        }
    }
    @Override
    public void CloneTo(Object target) {
        this.copyTo((PathNode)target);
    }
}
