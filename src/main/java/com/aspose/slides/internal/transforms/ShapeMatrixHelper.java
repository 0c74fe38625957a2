package com.aspose.slides.internal.transforms;

import com.aspose.slides.IShapeFrame;
import com.aspose.slides.Shape;
import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * Builds the transform that a shape's frame applies to its content.
 */
public final class ShapeMatrixHelper {
    private ShapeMatrixHelper() {
    }

    /**
     * The frame's flips (a flip value of 1 mirrors that axis) followed by its clockwise rotation
     * in degrees, both about the frame centre. A frame without flips or rotation gives the
     * identity.
     */
    public static Matrix createMatrix(Shape shape) {
        IShapeFrame frame = shape.getFrame();
        float centerX = frame.getCenterX();
        float centerY = frame.getCenterY();
        Matrix matrix = new Matrix();
        // Each step is prepended, so the last one written acts first on a point: move the centre
        // to the origin, flip, rotate, move back.
        matrix.translate2(centerX, centerY);
        matrix.rotate(frame.getRotation());
        matrix.scale(frame.getFlipH() == 1 ? -1f : 1f, frame.getFlipV() == 1 ? -1f : 1f);
        matrix.translate2(-centerX, -centerY);
        return matrix;
    }
}
