package com.aspose.slides;

import com.aspose.slides.internal.odf.RotationData;

/**
 * Copies a soft edge between ISoftEdge and the softEdge element of an effect list, whose only
 * value (rad) the element class holds as its rotation.
 */
class SoftEdgeWriter {
    public static void read(ISoftEdge softEdge, RotationData element) {
        if (element == null) return;

        ((SoftEdge) softEdge).setRadius(element.getRotation());
    }

    /**
     * A null effect writes no element.
     */
    public static void write(ISoftEdge softEdge, RotationData.Factory factory) {
        if (softEdge == null) return;

        factory.create().setRotation(softEdge.getRadius());
    }
}
