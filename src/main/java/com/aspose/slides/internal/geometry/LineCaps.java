package com.aspose.slides.internal.geometry;

/**
 * The bevel caps of an extruded shape: the start cap on the front face and the end cap on the back
 * face. Either may be null, meaning a flat cap on that side.
 */
public class LineCaps {
    private final MeshTriangulator startCap;
    private final MeshTriangulator endCap;

    public LineCaps(MeshTriangulator startCap, MeshTriangulator endCap) {
        this.startCap = startCap;
        this.endCap = endCap;
    }

    public MeshTriangulator getStartCap() {
        return startCap;
    }

    public MeshTriangulator getEndCap() {
        return endCap;
    }

    // True when neither side has a bevel cap.
    public boolean isNone() {
        return startCap == null && endCap == null;
    }
}
