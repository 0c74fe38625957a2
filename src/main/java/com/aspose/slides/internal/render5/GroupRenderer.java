package com.aspose.slides.internal.render5;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.transform.MatrixConverter;

/// <summary>
/// Group rendering state.
/// </summary>
public class GroupRenderer extends PathBuilder {
    /// <summary>
    /// Gets the clipping rendering container.
    /// </summary>
    public final PathSegmentList getMask() {
        return mask;
    }

    /// <summary>
    /// Nested groups state stack.
    /// </summary>
    private final Stack<CompositeShape> stateStack = new Stack<CompositeShape>();

    /// <summary>
    /// Collected clipping paths.
    /// </summary>
    private PathSegmentList mask;

    /// <summary>
    /// Start new group processing.
    /// </summary>
    /// <param name="line">Group operation meta information.</param>
    @Override
    public void beginPath(TextLine line) {
        // Save the enclosing group's path before the base class replaces it, so endGroup can
        // restore it. The outermost group has no path yet, so nothing is pushed for it.
        if (getPath() != null) {
            stateStack.push(getPath());
        }
        super.beginPath(line);
    }

    /// <summary>
    /// Stop group processing.
    /// </summary>
    /// <param name="line">Group operation meta information.</param>
    @Override
    public void endGroup(TextLine line) {
        Matrix matrix;

        if (line.getSegment() != null) {
            matrix = MatrixConverter.toFloatMatrix(line.getSegment());
            try {
                // The group's own segment transform is applied to its path before the path is
                // collected. The matrix is disposed even if combining throws.
                getPath().combine(matrix);
            } finally {
                if (matrix != null) {
                    matrix.dispose();
                }
            }
        }

        // Every finished group's path is collected here, nested groups included. The first one
        // creates the list.
        if (mask == null) {
            mask = new PathSegmentList(getPath());
        } else {
            mask.add(getPath());
        }


        // With an empty stack the finished path stays current, so getPath still returns the
        // outermost group's path after its endGroup.
        if (stateStack.size() != 0) {
            setPath(stateStack.pop());
        }
    }
}
