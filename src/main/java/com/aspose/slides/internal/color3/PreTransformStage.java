package com.aspose.slides.internal.color3;

/**
 * The stage run before the LUT when a profile holds a 'rig0' tag. It is made with no data, and
 * a stage with no data passes the values on as they are. Nothing more of it is shown by its
 * callers.
 */
class PreTransformStage {
    PreTransformStage() {
    }

    /**
     * Leaves values unchanged.
     */
    public void apply(float[] values) {
    }
}
