package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.geometry.MeshBuilder2;

/**
 * One model of a 3-D scene: its mesh, the texture of its front and back faces (texture1) and the
 * texture of its side walls (texture2), and the settings the mesh is built with.
 */
class RenderElement {
    private ArcPath texture1;
    private ArcPath texture2;
    private MeshBuilder2 model;
    private int meshTypeMask;
    private int normalSmoothingMode;
    private List<CompositeShape> processedPaths;
    private boolean removePathErrors;

    final ArcPath getTexture1() {
        return texture1;
    }

    final void setTexture1(ArcPath value) {
        texture1 = value;
    }

    final ArcPath getTexture2() {
        return texture2;
    }

    final void setTexture2(ArcPath value) {
        texture2 = value;
    }

    final MeshBuilder2 getModel() {
        return model;
    }

    final void setModel(MeshBuilder2 value) {
        model = value;
    }

    /**
     * The mesh kinds built: 2 caps, 4 side walls.
     */
    final int getMeshTypeMask() {
        return meshTypeMask;
    }

    final void setMeshTypeMask(int value) {
        meshTypeMask = value;
    }

    final int getNormalSmoothingMode() {
        return normalSmoothingMode;
    }

    final void setNormalSmoothingMode(int value) {
        normalSmoothingMode = value;
    }

    /**
     * The paths the model is built from; the first creates it and the others are appended.
     */
    final List<CompositeShape> getProcessedPaths() {
        return processedPaths;
    }

    final void setProcessedPaths(List<CompositeShape> value) {
        processedPaths = value;
    }

    final boolean getRemovePathErrors() {
        return removePathErrors;
    }

    final void setRemovePathErrors(boolean value) {
        removePathErrors = value;
    }
}
