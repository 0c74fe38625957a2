package com.aspose.slides.internal.pathutils;

import com.aspose.slides.internal.conversion.ArrayConverter;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.emfrender.RenderState;

/**
 * Places built paths on a render surface.
 */
public final class PathOperations {
    private PathOperations() {
    }

    /**
     * Attaches the state's combined transform to path (the points stay as they are), gives it the
     * state's pen as its format when there is a pen, and adds it to surface.
     */
    public static void applyPath(NodeContainer surface, TextLine path, RenderState state) {
        path.setSegment(ArrayConverter.toByteMatrix(state.getCombinedTransform()));
        if (state.getPen() != null) {
            path.setFormat(ArrayConverter.convertTextRun(state.getPen()));
        }
        surface.addChild(path);
    }
}
