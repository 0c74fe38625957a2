/*
 * Pairs an optional transform matrix with an array of blend steps. Equality compares both, and the
 * size is the sum of whatever parts are present. toString lists every step.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public final class TransformBlendData extends PrimitiveData {
    private TransformMatrix transform;
    private BlendPattern[] blendSteps;

    public final TransformMatrix getTransform() {
        return transform;
    }

    public final void setTransform(TransformMatrix value) {
        transform = value;
    }

    public final BlendPattern[] getBlendSteps() {
        return blendSteps;
    }

    public final void setBlendSteps(BlendPattern[] value) {
        blendSteps = value;
    }

    private boolean fieldsEqual(TransformBlendData other) {
        // Steps are compared element by element through ArrayComparer, together with the
        // transform.
        return ObjectUtil.areEqual(transform, other.transform) &&
                ArrayComparer.arraysEqual(blendSteps, other.blendSteps);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        return TypeCasts.isInstance2(obj, TransformBlendData.class) && fieldsEqual((TransformBlendData) obj);
    }

    @Override
    public int hashCode() {
        // Multiply-by-397 and xor combine the transform hash with the wrapped array's hash, with
        // nulls counting as 0.
        return (transform != null ? transform.hashCode() : 0) * 397 ^
                (blendSteps != null ? SystemArray2.wrap(blendSteps).hashCode() : 0);
    }

    @Override
    public int getSize() {
        // Starts from 0, so an object with no transform and no steps reports size 0.
        int length = 0;
        if (transform != null) {
            length += transform.getSize();
        }

        if (blendSteps != null) {
            for (BlendPattern step : getBlendSteps()) {
                // Null entries in the step array are skipped rather than counted.
                if (step != null) {
                    length += step.getSize();
                }
            }
        }

        return length;
    }


    @Override
    public String toString() {
        MutableString blendSteps = new MutableString();
        // Unlike getSize, this loop needs a non-null step array with no null entries, and each
        // step text is followed by ", ", the last one included.
        for (BlendPattern step : getBlendSteps()) {
            blendSteps.appendString(StringHelper.concat4(step.toString(), ", "));
        }

        return StringHelper.format("TransformMatrix: {0}, BlendPattern: {1}", transform, blendSteps);
    }
}
