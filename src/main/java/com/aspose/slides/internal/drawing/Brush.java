package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * The base of the render-model brushes. The type code says which kind a brush is (see BrushType:
 * 0 solid, 1 hatch, 2 image, 3 linear gradient, 4 path gradient); the wrap mode says how the
 * brush repeats beyond its own area (a WrapMode value: tiles 0 to 3, clamp 4), and the brush
 * transform maps brush space to the space the brush is drawn in (null when there is none).
 */
public abstract class Brush {
    private final int type;
    private int wrapMode;
    private Matrix brushTransform;

    protected Brush(int type) {
        this.type = type;
    }

    /**
     * The type code, one of the BrushType values.
     */
    public final int getKind() {
        return type;
    }

    /** The type code, as getKind gives it. */
    public final int getType() {
        return type;
    }

    /** The type code, as getKind gives it. */
    public final int getBrushType() {
        return type;
    }

    /** The type code, as getKind gives it. */
    public final int getPaintType() {
        return type;
    }

    /**
     * How the brush repeats beyond its area, one of the WrapMode values.
     */
    public final int getWrapMode() {
        return wrapMode;
    }

    public final void setWrapMode(int value) {
        wrapMode = value;
    }

    /** The wrap mode, as getWrapMode gives it. */
    public final int getBlendMode() {
        return wrapMode;
    }

    /** The wrap mode of an image brush's tiles, as getWrapMode gives it. */
    public final int getTileMode() {
        return wrapMode;
    }

    /** The wrap mode of a gradient beyond its ends, as getWrapMode gives it. */
    public final int getSpreadMode() {
        return wrapMode;
    }

    /** Sets the wrap mode, as setWrapMode does. */
    public final void setFrameIndex(int value) {
        setWrapMode(value);
    }

    /**
     * The brush transform, or null when there is none; the matrix itself, not a copy.
     */
    public final Matrix getBrushTransform() {
        return brushTransform;
    }

    public final void setBrushTransform(Matrix value) {
        brushTransform = value;
    }

    /**
     * The brush transform for callers that change it in place; an identity transform is set first
     * when there is none.
     */
    public Matrix getAffine() {
        if (brushTransform == null) {
            brushTransform = new Matrix();
        }
        return brushTransform;
    }
}
